package app.oaid;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import settings.DataHolder;

/**
 * The device's OAID record: where it is stored, the provider that reads it on this device, and
 * the latest record published to readers. A refresh (BackgroundTaskRunner kind 27) reads, queries
 * and writes it under lock.
 */
public final class OaidCache {
    /** The latest record as a string map, or null before the first refresh. */
    public static volatile Map<String, String> latest;

    /** Listeners told after a refresh. */
    private static final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public final Context context;
    /** Holds the preferences the record is stored in under "oaid". */
    public final DataHolder dataHolder;
    public final ReentrantLock lock = new ReentrantLock();
    /** The system's OAID provider when this device has one, else null. */
    public final ProviderSource providerSource;
    /** When the provider's entry was taken, for timed entries; else null. */
    public Long entryTime;

    public OaidCache(Context context) {
        this.context = context;
        this.dataHolder = new DataHolder(context);
        ReflectiveIdProvider provider = new ReflectiveIdProvider();
        this.providerSource = provider.isSupported(context) ? provider : null;
    }

    public static Object[] getListeners() {
        return listeners.toArray();
    }
}
