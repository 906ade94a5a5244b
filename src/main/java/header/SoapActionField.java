package header;

import org.fourthline.cling.model.types.o_2;

/** The SOAPACTION header: the action's type in quotes, "urn:...:service:type:version#action". */
public class SoapActionField extends HeaderField {

    @Override
    public String getString() {
        return "\"" + ((o_2) value).a() + "\"";
    }
}
