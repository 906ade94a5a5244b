/*
 * Abstract Binder base for RemoteInterface implementations, declaring transaction code zero.
 */
package app.binder;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {

    public static final int DESCRIPTOR_CODE = 0;

}
