/*
 * Abstract Binder implementing DeviceIdInterface, with DEFAULT_ID fixed at zero.
 */
package ipc.binder;

import android.os.Binder;

/**
 * 服务端的Binder
 */
public abstract class ServiceStub extends Binder implements DeviceIdInterface {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

}
