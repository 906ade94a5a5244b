package deviceid;

import android.os.IBinder;

/** The client side of a phone maker's id service: the binder its calls go through. */
public final class IdBinderProxy {
    public IBinder binder;
}
