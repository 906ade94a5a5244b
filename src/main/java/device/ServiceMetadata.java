package device;

import org.fourthline.cling.model.types.ServiceType;

/**
 * A UPnP service of a device: its type, its device (info), the path its actions are sent to and
 * the path its events are subscribed at.
 */
public class ServiceMetadata {
    public final ServiceType serviceType;
    public final Object info;
    public final String controlPath;
    public final String eventPath;

    public ServiceMetadata(ServiceType serviceType, ServiceInfo info, String controlPath, String eventPath) {
        this.serviceType = serviceType;
        this.info = info;
        this.controlPath = controlPath;
        this.eventPath = eventPath;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + this.serviceType;
    }
}
