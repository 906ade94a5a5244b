package app.device.model;

/**
 * A found device as DeviceRegistry describes it: its type, its details (the colour name) and its
 * identity, whose identifier string holds the model parts joined by "-".
 */
public class DeviceInfo2 {
    public Type type = new Type();
    public Details details = new Details();
    public Identity identity = new Identity();

    public static class Type {
        public String type;
    }

    public static class Details {
        public String name;
    }

    public static class Identity {
        public Identifier identifier = new Identifier();
    }

    public static class Identifier {
        public String identifierString;
    }
}
