/*
 * Glide DataFetcher with two behaviours chosen by kind. Kind 0 takes a Context as source and a
 * content Uri as model, queries the Uri's _data column and delivers a File for that path. Any
 * other kind takes a byte array as source and a UserHistoryBinding as model, and delivers the
 * bytes as a ByteBuffer or an InputStream depending on the binding's own kind. The constructor
 * arguments must match the kind, because each method casts them without checks. cancel and cleanup
 * do nothing, and both kinds report DataSource.LOCAL.
 */
package app.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;

public final class ContentFetcher implements com.bumptech.glide.load.data.DataFetcher {
    public static final String[] PROJECTION = { "_data" };
    public final int kind;
    public final Object source;
    public final Object model;

    public ContentFetcher(int kind, Object source, Object model) {
        this.kind = kind;
        this.source = source;
        this.model = model;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return File.class;
            default:
                return ((UserHistoryBinding) this.model).getDataClass();
        }
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void loadData(Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback callback) {
        Object data;
        switch (this.kind) {
            case 0:
                ContentResolver contentResolver = ((Context) this.source).getContentResolver();
                String[] projection = PROJECTION;
                // A null cursor, an empty result or an empty _data value all end in onLoadFailed
                // below.
                Cursor cursor = contentResolver.query((Uri) this.model, projection, null, null, null);
                String path = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            // getColumnIndexOrThrow throws IllegalArgumentException if the result
                            // has no _data column; the finally block still closes the cursor
                            // before the exception propagates.
                            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        cursor.close();
                    }
                }
                if (TextUtils.isEmpty(path)) {
                    callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + ((Uri) this.model)));
                    return;
                } else {
                    callback.onDataReady(new File(path));
                    return;
                }
            default:
                UserHistoryBinding userHistoryBinding = (UserHistoryBinding) this.model;
                byte[] bytes = (byte[]) this.source;
                switch (userHistoryBinding.kind) {
                    case 1:
                        // Binding kind 1 gets a ByteBuffer that wraps the array without copying
                        // it; every other binding kind gets a stream over the same array.
                        data = ByteBuffer.wrap(bytes);
                        break;
                    default:
                        data = new ByteArrayInputStream(bytes);
                        break;
                }
                callback.onDataReady(data);
                return;
        }
    }

    @Override
    public final DataSource getDataSource() {
        switch (this.kind) {
            case 0:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }
}
