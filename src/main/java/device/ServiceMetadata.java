package device;

/** A UPnP service of a device: its type, its device (info) and the path its events are subscribed at. */
public class ServiceMetadata {
    public final String serviceType;
    public final Object info;
    public final String eventPath;

    public ServiceMetadata(String serviceType, ServiceInfo info, String eventPath) {
        this.serviceType = serviceType;
        this.info = info;
        this.eventPath = eventPath;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + this.serviceType;
    }
}
