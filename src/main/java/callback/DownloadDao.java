/*
 * Stores and restores download items in a SQLite table so a restart can rebuild them. save writes
 * one item as a full row, and delete removes a row by vid. readItems turns the rows of a cursor
 * back into items, filling the id, key and path fields that mirror stored columns. statusCode and
 * status convert between the status enum and its stored text code. Every query goes through db(),
 * which opens the database lazily from helper.
 */
package callback;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;

import java.util.ArrayList;

import download.DownloadItem;

/**
 * The saved download list: one row per video in player_download_info, keyed by vid. status holds
 * "1" running, "2" complete, "3" waiting, "4" stopped, "5" failed, so a restart can sort items back
 * into their queues.
 */
public class DownloadDao {
    /**
     * The table name is shared by the CREATE statement and every query, so all of them address the
     * same table.
     */
    public static final String TABLE = "player_download_info";

    /** Opens the database; set by the owner before the first query. */
    public SQLiteOpenHelper helper;
    /** The open database, or null until first used. */
    public SQLiteDatabase database;

    public DownloadDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** A dao over the app's own download database, creating the table on first use. */
    public static DownloadDao open(Context context) {
        // The application context is passed in rather than the caller's, so the helper does not
        // keep a short-lived context alive.
        return new DownloadDao(new SQLiteOpenHelper(context.getApplicationContext(), "player_download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // vid is the primary key, which is what lets save's conflict-replace overwrite an
                // existing row instead of adding a second one.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (vid TEXT PRIMARY KEY, title TEXT, name TEXT,"
                        + " cover_url TEXT, url TEXT, save_path TEXT, status TEXT, progress INTEGER, size INTEGER,"
                        + " duration INTEGER, type INTEGER, create_time INTEGER, group_title TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }

    public SQLiteDatabase db() {
        // The database is reopened when it is null or was closed elsewhere, so callers always get
        // an open handle.
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    /** Inserts or replaces the item's row. */
    public void save(DownloadItem item) {
        ContentValues values = new ContentValues();
        values.put("vid", item.vid);
        values.put("title", item.title);
        values.put("name", item.name);
        values.put("cover_url", item.coverUrl);
        values.put("url", item.url);
        values.put("save_path", item.savePath);
        // The status is stored as its text code; a null status is stored as "3".
        values.put("status", statusCode(item.status));
        values.put("progress", item.progress);
        values.put("size", item.size);
        values.put("duration", item.duration);
        values.put("type", item.type);
        values.put("create_time", item.time);
        values.put("group_title", item.groupTitle);
        // CONFLICT_REPLACE makes save an insert-or-update: saving an item whose vid already has a
        // row replaces that whole row.
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(DownloadItem item) {
        // Only vid is matched; when no row has that vid, nothing is deleted and no error is
        // raised.
        db().delete(TABLE, "vid = ?", new String[]{item.vid});
    }

    /** Every row of the cursor as an item; the cursor is closed afterwards. */
    public static ArrayList readItems(Cursor cursor) {
        ArrayList<DownloadItem> items = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                DownloadItem item = new DownloadItem();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
                // which leaves the loop, but the finally block still closes the cursor.
                item.vid = cursor.getString(cursor.getColumnIndexOrThrow("vid"));
                // The item's id and key are not stored; both are rebuilt from vid.
                item.itemId = item.vid;
                item.itemKey = item.vid;
                // The group key is not stored either; it is derived again from vid on every read.
                item.groupKey = app.download.DownloadManager.groupKeyOf(item.vid);
                item.groupTitle = cursor.getString(cursor.getColumnIndexOrThrow("group_title"));
                item.groupName = item.groupTitle;
                item.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                item.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                item.coverUrl = cursor.getString(cursor.getColumnIndexOrThrow("cover_url"));
                item.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                item.savePath = cursor.getString(cursor.getColumnIndexOrThrow("save_path"));
                // localPath is not a column of its own; it always equals save_path.
                item.localPath = item.savePath;
                // A null or unknown status code reads back as Wait.
                item.status = status(cursor.getString(cursor.getColumnIndexOrThrow("status")));
                item.progress = cursor.getInt(cursor.getColumnIndexOrThrow("progress"));
                item.size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
                item.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                item.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                item.time = cursor.getLong(cursor.getColumnIndexOrThrow("create_time"));
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    public static String statusCode(AliyunDownloadMediaInfo$Status status) {
        // Null is stored as "3", the waiting code, so it reads back as Wait.
        if (status == null) {
            return "3";
        }
        switch (status) {
            case Start:
                return "1";
            case Complete:
                return "2";
            case Stop:
                return "4";
            case Error:
                return "5";
            // Wait and any status not listed above share "3". For example, Complete becomes "2",
            // and status("2") returns Complete again.
            default:
                return "3";
        }
    }

    public static AliyunDownloadMediaInfo$Status status(String code) {
        // A null code or one outside 1, 2, 4 and 5 loads as Wait, so such a row goes back to
        // waiting.
        if (code == null) {
            return AliyunDownloadMediaInfo$Status.Wait;
        }
        switch (code) {
            case "1":
                return AliyunDownloadMediaInfo$Status.Start;
            case "2":
                return AliyunDownloadMediaInfo$Status.Complete;
            case "4":
                return AliyunDownloadMediaInfo$Status.Stop;
            case "5":
                return AliyunDownloadMediaInfo$Status.Error;
            default:
                return AliyunDownloadMediaInfo$Status.Wait;
        }
    }
}
