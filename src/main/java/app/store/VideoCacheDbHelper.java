/*
 * Stores the video cache's StoreManager data in a single SQLite table. get looks up the length and
 * mime for one url and returns null when there is no row. put writes a row and overwrites any
 * earlier row for the same url. release closes the helper's database.
 */
package app.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.proxy.SourceInfo;

/**
 * The video cache's database: one row per cached URL with its length and MIME type.
 */
public final class VideoCacheDbHelper extends SQLiteOpenHelper implements StoreManager {
    private static final String TABLE = "SourceInfo";

    public VideoCacheDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on url is what makes put's CONFLICT_REPLACE swap out an existing
        // row rather than add a second row for the same url.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL UNIQUE, mime TEXT, length INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Opening a file created at a lower version number than the one passed to the constructor
        // throws here.
        throw new IllegalStateException("Should not be called. There is no any migration");
    }

    @Override
    public SourceInfo get(String url) {
        // The columns are listed as length, then mime, which matches getLong(0) and getString(1)
        // below.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"length", "mime"}, "url=?", new String[]{url}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new SourceInfo(cursor.getLong(0), url, cursor.getString(1));
        }
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("length", sourceInfo.length);
        values.put("mime", (String) sourceInfo.mimeType);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void release() {
        close();
    }
}
