package header;

import org.fourthline.cling.model.types.SoapActionType;

/** The SOAPACTION header: the action's type in quotes, "urn:...:service:type:version#action". */
public class SoapActionField extends HeaderField {

    @Override
    public String getString() {
        return "\"" + ((SoapActionType) value).a() + "\"";
    }
}
