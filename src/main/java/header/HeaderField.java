package header;

/** The value of one header of a UPnP message. */
public class HeaderField {
    public Object value;

    /** The value as it goes on the wire. */
    public String getString() {
        return String.valueOf(value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " '" + getString() + "'";
    }
}
