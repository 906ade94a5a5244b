package cast;

import device.ServiceMetadata;

/** A TV or other renderer found on the network, with where its description lives. */
public class DeviceInfo2 {
    /** Null until the device has told its id and name. */
    public DeviceDetail detail;
    /** The address of the device description, from the LOCATION header. */
    public String location;
    /** Its AVTransport service, which plays what it is sent; null when its description has none. */
    public ServiceMetadata transport;

    /** The device's name when known, else its description address. */
    public String getDisplayName() {
        if (detail != null && detail.name != null && !detail.name.isEmpty()) {
            return detail.name;
        }
        return location == null ? "" : location;
    }
}
