package cast;

/** A TV or other renderer found on the network, with where its description lives. */
public class DeviceInfo2 {
    /** Null until the device has told its id and name. */
    public DeviceDetail detail;
    /** The address of the device description, from the LOCATION header. */
    public String location;

    /** The device's name when known, else its description address. */
    public String getDisplayName() {
        if (detail != null && detail.name != null && !detail.name.isEmpty()) {
            return detail.name;
        }
        return location == null ? "" : location;
    }
}
