/*
 * Resolves a device-ID service binder into a usable interface and stores it in an owner object,
 * then clears it again when the service goes away. Android calls onServiceConnected with the
 * binder, and the method either takes the in-process implementation returned by
 * queryLocalInterface or wraps the raw binder in a proxy. The type fixed at construction picks the
 * descriptor string, the interface type and which owner field is written, for connect and
 * disconnect alike.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import ipc.binder.DeviceIdInterface;
import ipc.binder.ServiceProxy;
import app.holder.AppHolder;
import oaid.OaidInterface;
import oaid.OaidProxy;

import com.google.common.reflect.TripleHolder;

/**
 * One connection class serves two owners chosen by type: 0 sets c_3 on a TripleHolder owner, any other
 * value sets cache on an AppHolder owner. The owner must match the type or the cast throws.
 */
public final class DeviceIdServiceConnection implements ServiceConnection {
    /**
     * Type 0 selects the TripleHolder owner and the c_3 field; any other value selects the
     * AppHolder owner and its config field.
     */
    public final int type;
    public final Object owner;

    /**
     * No check ties obj to i, so a mismatch only surfaces as a ClassCastException in a later
     * callback.
     */
    public DeviceIdServiceConnection(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.type) {
            case 0:
                // The lock is on this connection object, so two connect callbacks on it cannot
                // interleave their resolve-and-store steps.
                synchronized (this) {
                    // resolve the binder to a local implementation or a remote proxy
                    DeviceIdInterface service = null;
                    // A null binder leaves service null, so the owner field is cleared just as on
                    // disconnect.
                    if (iBinder != null) {
                        IInterface local = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
                        // A local object of another type falls through to the proxy, so the owner
                        // always receives a DeviceIdInterface or null.
                        if (local != null && local instanceof DeviceIdInterface) {
                            service = (DeviceIdInterface) local;
                        } else {
                            ServiceProxy proxy = new ServiceProxy();
                            service = proxy;
                            proxy.remote = iBinder;
                        }
                    }
                    ((TripleHolder) this.owner).c_3 = service;
                }
                break;
            default:
                // This path repeats the case 0 steps with a different descriptor, interface type
                // and owner field.
                synchronized (this) {
                    OaidInterface service = null;
                    if (iBinder != null) {
                        IInterface local = iBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                        if (local != null && local instanceof OaidInterface) {
                            service = (OaidInterface) local;
                        } else {
                            OaidProxy proxy = new OaidProxy();
                            service = proxy;
                            proxy.remote = iBinder;
                        }
                    }
                    ((AppHolder) this.owner).config = service;
                }
                break;
        }
    }

    @Override 
    public final void onServiceDisconnected(ComponentName componentName) {

        switch (this.type) {
            // Disconnect clears the same field that connect wrote, so callers must check it for
            // null before each use.
            case 0:
                ((TripleHolder) this.owner).c_3 = null;
                break;
            default:
                ((AppHolder) this.owner).config = null;
                break;
        }
    }
}
