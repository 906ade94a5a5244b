package app.binder;

import android.os.IInterface;

/**
 * The interface of a service that runs in another process, reached through its binder.
 */
public interface RemoteInterface extends IInterface {
}
