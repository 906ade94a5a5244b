package oaid;

/** Constants of the open-device id service's binder interface. */
public final class OpenDeviceConstants {
    /** Version of the service's AIDL interface that the calls are written for. */
    public static final int version = 1;

    private OpenDeviceConstants() {
    }
}
