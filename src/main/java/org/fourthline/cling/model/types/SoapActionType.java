package org.fourthline.cling.model.types;

/**
 * One of this project's own classes, missing from its first commit, in the package that its callers
 * name: the value of a SOAPACTION header, naming an action of a service type.
 */
public final class SoapActionType {

    /** The namespace of the standard UPnP service types. */
    public static final String e = "schemas-upnp-org";

    private final Integer version;
    private final String namespace;
    private final String serviceType;
    private final String actionName;

    public SoapActionType(Integer version, String namespace, String serviceType, String actionName) {
        this.version = version;
        this.namespace = namespace;
        this.serviceType = serviceType;
        this.actionName = actionName;
    }

    /** The header's text, "urn:namespace:service:type:version#action". */
    public String a() {
        return "urn:" + namespace + ":service:" + serviceType + ":" + version + "#" + actionName;
    }

    @Override
    public String toString() {
        return a();
    }
}
