/*
 * Wraps a settable IBinder and returns it as this interface's binder.
 */
package app.oaid;

import android.os.IBinder;

public final class BinderHolder implements IdInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
