package cast;

/** What a renderer says about itself: its unique id (the UPnP USN) and its name. */
public class DeviceDetail {
    public String id;
    public String name;
}
