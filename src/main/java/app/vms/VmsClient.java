package app.vms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import identifier.IdentifierStatistics;
import observer.IdObserver;

/**
 * Reads the device's OAID from the vendor's id provider (content://com.vivo.vms.IdProvider). The id
 * is kept here once read; a query runs on its own thread and wakes the threads waiting on lock.
 */
public final class VmsClient {
    private static final String AUTHORITY = "com.vivo.vms.IdProvider";

    /** Waiters on a query hold and wait on this lock; the query notifies it when done. */
    public static final Object lock = new Object();
    public static volatile String oaid;
    public static Context appContext;
    public static VmsClient instance;
    /** Re-reads the id when the provider reports a change; registered once. */
    public static IdObserver oaidObserver;

    private VmsClient() {
    }

    /** The client when this device has the id provider, else null (no query is possible). */
    public static synchronized VmsClient checkSupported(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (app.getPackageManager().resolveContentProvider(AUTHORITY, 0) == null) {
                return null;
            }
            appContext = app;
            instance = new VmsClient();
        }
        return instance;
    }

    /** Starts reading the id of this type (0 = OAID) on a worker thread; waiters on lock are woken when it ends. */
    public static void requestOaid(int type) {
        new Thread(() -> {
            String value = queryId(type);
            synchronized (lock) {
                if (value != null) {
                    oaid = value;
                }
                lock.notifyAll();
            }
        }, "VMS_SDK_Client").start();
    }

    /** Counts one OAID query by its outcome, for the statistics report. */
    public static void notifyOaid(int type, String value) {
        if (type != 0) {
            return;
        }
        IdentifierStatistics.oaidQueryCount++;
        if (value == null) {
            IdentifierStatistics.oaidFailureCount++;
        } else if (value.isEmpty()) {
            IdentifierStatistics.oaidEmptyCount++;
        } else {
            IdentifierStatistics.oaidSuccessCount++;
        }
    }

    // Reads the provider's value column for the id; null when there is none or the query fails.
    private static String queryId(int type) {
        if (appContext == null || type != 0) {
            return null;
        }
        Uri uri = Uri.parse("content://" + AUTHORITY + "/IdentifierId/OAID");
        try (Cursor cursor = appContext.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                int column = cursor.getColumnIndex("value");
                return column < 0 ? null : cursor.getString(column);
            }
        } catch (Exception e) {
            Log.e("VMS_SDK_Client", "query error: " + e);
        }
        return null;
    }
}
