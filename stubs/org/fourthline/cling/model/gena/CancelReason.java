package org.fourthline.cling.model.gena;

/**
 * Stand-in for Cling's CancelReason (org.fourthline.cling.model.gena), which no registry serves: why
 * a GENA subscription ended, where it didn't end by the subscriber's wish.
 */
public enum CancelReason {
    RENEWAL_FAILED,
    DEVICE_WAS_REMOVED,
    UNSUBSCRIBE_FAILED
}
