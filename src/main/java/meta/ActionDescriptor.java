package meta;

import device.ServiceMetadata;

/** An action of a UPnP service, by its name. */
public class ActionDescriptor {
    public final ServiceMetadata service;
    public final String name;

    public ActionDescriptor(ServiceMetadata service, String name) {
        this.service = service;
        this.name = name;
    }
}
