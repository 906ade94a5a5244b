package org.fourthline.cling.model.types;

/**
 * One of this project's own classes, missing from its first commit, in the package that its callers
 * name: a UPnP service type, "urn:namespace:service:type:version".
 */
public class ServiceType {

    /** The namespace, such as "schemas-upnp-org". */
    public final String a;
    private final String b;
    /** The version. */
    public final Integer c;

    public ServiceType(String namespace, String type, int version) {
        this.a = namespace;
        this.b = type;
        this.c = version;
    }

    public String getType() {
        return b;
    }

    @Override
    public String toString() {
        return "urn:" + a + ":service:" + b + ":" + c;
    }
}
