package org.fourthline.cling.model.message.header;

/**
 * Stand-in for Cling's UpnpHeader (org.fourthline.cling.model.message.header), which no registry
 * serves: only what this app calls.
 */
public final class UpnpHeader {

    private UpnpHeader() {
    }

    /** Headers of UPnP messages, with their names on the wire. */
    public enum Type {
        CONTENT_TYPE("Content-Type"),
        SOAPACTION("SOAPACTION");

        private final String httpName;

        Type(String httpName) {
            this.httpName = httpName;
        }

        public String getHttpName() {
            return httpName;
        }
    }
}
