package message;

import header.HeaderField;

import java.util.LinkedHashMap;

import org.fourthline.cling.model.message.header.UpnpHeader;

/** A message's headers: each header's wire text under its HTTP name. */
public class Headers extends LinkedHashMap<String, String> {

    public void add(UpnpHeader.Type type, HeaderField field) {
        put(type.getHttpName(), field.getString());
    }
}
