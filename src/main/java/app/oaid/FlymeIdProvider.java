/*
 * Reads an OAID string from a content provider and supplies the validity, equality and fallback
 * rules for such strings. The single `delegate` field is cast to `IdTask` in `isSupported` and to
 * `KeyValueStore` in the serial-number methods. Which methods work therefore depends on the object
 * given to the constructor. `getOaid` wraps the value it reads in a `CallbackHolder`, or returns
 * null when the query yields no cursor or throws.
 */
package app.oaid;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import ui.widget.CallbackHolder;
import storage.KeyValueStore;
import util.CursorUtils;

public final class FlymeIdProvider implements ProviderSource, IdHelper {

    public Object delegate;

    public FlymeIdProvider(Object task) {
        delegate = task;
    }

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }

        // The delegate must be an `IdTask` here, or the cast throws `ClassCastException`.
        IdTask task = (IdTask) delegate;

        return (boolean) task.check(context);
    }

    /**
     * Reads the OAID from the Flyme OpenID content provider.
     */
    @Override
    public CallbackHolder getOaid(Context context) {
        Uri parse = Uri.parse("content://com.meizu.flyme.openidsdk/");
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The key "oaid" is passed in the selection-arguments slot, with no projection,
            // selection string or sort order.
            cursor = resolver.query(parse, null, null, new String[]{"oaid"}, null);
            if (cursor != null) {
                CallbackHolder holder = new CallbackHolder();
                String text = null;
                // A closed cursor still yields a holder, but its target is null.
                if (!cursor.isClosed()) {
                    cursor.moveToFirst();
                    // Only the first row's "value" column is read, and a missing column (index -1)
                    // leaves text null. On an empty cursor `getString` throws, so the catch
                    // returns null.
                    int index = cursor.getColumnIndex("value");
                    if (index >= 0) {
                        text = cursor.getString(index);
                    }
                }
                holder.target = text;
                return holder;
            }
        } catch (Throwable t) {
            if (BuildFlags.enabled) {
            }
            return null;
        } finally {
            // Runs on success and after exceptions alike, so the cursor is released on every path
            // out of the query.
            CursorUtils.close(cursor);
        }

        return null;
    }

    @Override
    public boolean isValid(Object target) {
        String it = (String) target;
        // Null, empty and the literal "unknown" are all invalid, so "unknown" gives false and "a1"
        // gives true.
        return !TextUtils.isEmpty(it) && !TextUtils.equals(it, "unknown");
    }

    @Override
    public Object invokeWithFallback(Object target, Object fallback, RetryInvoker invoker) {
        String current = (String) target;
        String cached = (String) fallback;

        if (invoker != null) {
            // The invoker chooses between the current and cached values and is handed a new
            // provider whose delegate is the invoker itself. Without an invoker, the current value
            // is returned unchanged.
            current = (String) invoker.resolve(current, cached, new FlymeIdProvider(invoker));
        }

        return current;
    }

    @Override
    public Object getSerialNumber() {
        // Both serial-number methods need the delegate to be a `KeyValueStore`.
        return ((KeyValueStore) delegate).buildSelection("serial_number");
    }

    @Override
    public void setSerialNumber(Object serialNumber) {
        ((KeyValueStore) delegate).setKeyValue("serial_number", (String) serialNumber);
    }

    @Override
    public boolean isEqual(Object target, Object fallback) {
        String current = (String) target;
        String cached = (String) fallback;

        return CursorUtils.textEquals(current, cached);
    }

    public FlymeIdProvider() {
    }
}
