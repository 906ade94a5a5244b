package androidx.media3.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * The app's receiver registration, kept under this name by its callers.
 */
public abstract class ReceiverRegistrar {

    /**
     * Registers receiver for filter on context. From Android 13 a receiver must say whether other
     * apps may reach it; the app's own broadcasts (such as a PendingIntent it made) are all it
     * hears, so it is registered as not exported there.
     */
    public static Intent s(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
