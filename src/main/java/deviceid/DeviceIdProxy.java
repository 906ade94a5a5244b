/*
 * Client-side Binder proxy that asks a remote device-id service for its identifier. It writes the
 * interface token, sends transaction code 1 and reads one string from the reply.
 */
package deviceid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DeviceIdProxy implements DeviceIdService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String getDeviceId() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
            remote.transact(1, parcelObtain, parcelObtain2, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // the string is read.
            parcelObtain2.readException();
            return parcelObtain2.readString();
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }
}
