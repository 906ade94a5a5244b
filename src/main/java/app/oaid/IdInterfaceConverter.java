/*
 * Turns a binder into an interface object and makes remote calls on one.
 */
package app.oaid;

import android.os.IBinder;
import android.os.RemoteException;

public interface IdInterfaceConverter {
    Object asInterface(IBinder iBinder);

    Object invokeRemote(Object obj) throws RemoteException;
}
