package org.fourthline.cling.model;

/**
 * Stand-in for Cling's UnsupportedDataException (org.fourthline.cling.model), which no registry
 * serves: a UPnP message whose content can't be read.
 */
public class UnsupportedDataException extends RuntimeException {

    public UnsupportedDataException(String message) {
        super(message);
    }

    public UnsupportedDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
