package app.storage;

import android.content.Context;

/**
 * Gives the device's open advertising id (OAID), or null when it can't be read.
 */
public interface CacheManager {
    String getOaid(Context context);
}
