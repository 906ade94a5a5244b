package org.fourthline.cling.model.types;

/**
 * One of this project's own classes, missing from its first commit, in the package that its callers
 * name: a service type of the standard UPnP namespace.
 */
public final class UDAServiceType extends ServiceType {

    public UDAServiceType(String type, int version) {
        super(SoapActionType.e, type, version);
    }
}
