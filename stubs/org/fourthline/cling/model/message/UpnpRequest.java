package org.fourthline.cling.model.message;

/**
 * Stand-in for Cling's UpnpRequest (org.fourthline.cling.model.message), which no registry serves:
 * only what this app calls.
 */
public final class UpnpRequest {

    private UpnpRequest() {
    }

    /** HTTP methods of UPnP requests; control actions go by POST. */
    public enum Method {
        POST
    }
}
