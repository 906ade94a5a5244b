/*
 * Opens one SQLite database whose table family is picked by the second version argument, kept in
 * `version`, while the first argument is the schema version that SQLiteOpenHelper compares with
 * the stored one to choose among onCreate, onUpgrade and onDowngrade. Family 0 holds a video
 * download table, 1 a simple download table, 2 a downloader table plus a per-connection offset
 * table, and any other value the tables listed by TableSchemas. onCreate, onUpgrade, onDowngrade
 * and onOpen all switch on the same final field, so a helper keeps one family for its whole life.
 */
package download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collection;
import java.util.Iterator;

import app.oaid.BuildFlags;
import app.oaid.TableSchemas;
import dbutil.CursorUtils;

public final class DownloadDbHelper extends SQLiteOpenHelper {
    /**
     * Selects the table family, not the schema version; both are needed to read which branch of a
     * callback runs.
     */
    public final int version;

    /**
     * version goes to SQLiteOpenHelper and drives which callback fires; version2 only chooses the
     * branch inside that callback.
     */
    public DownloadDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int version2) {
        super(context, name, factory, version);

        this.version = version2;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        switch (this.version) {

            case 0:
                database.execSQL("DROP TABLE IF EXISTS video_download_info");
                // The table gets every column that the family-0 upgrade steps add, so a fresh
                // database at the current version needs no ALTER step; the DROP first removes any
                // leftover table of that name.
                database.execSQL("CREATE TABLE video_download_info(" + "_id INTEGER PRIMARY KEY AUTOINCREMENT, " + "video_url TEXT, " + "mime_type TEXT, " + "download_time BIGINT, " + "create_time INTEGER, " + "percent REAL, " + "task_state TEXT, " + "work_id TEXT, " + "video_type TINYINT, " + "cached_length BIGINT, " + "total_length BIGINT, " + "cached_ts INTEGER, " + "total_ts INTEGER , " + "completed TINYINT, " + "file_name TEXT Default 0, " + "file_path TEXT, " + "cover_url TEXT, " + "cover_path TEXT," + "video_title TEXT," + "group_name TEXT);");

                return;
            case 1:
                // IF NOT EXISTS leaves an existing table and its rows as they are.
                database.execSQL("CREATE TABLE IF NOT EXISTS downloadinfo (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , userID VARCHAR, taskID VARCHAR, url VARCHAR, filePath VARCHAR, fileName VARCHAR, fileSize VARCHAR, downLoadSize VARCHAR )");
                return;
            case 2:
                database.execSQL("CREATE TABLE IF NOT EXISTS filedownloader" + "( _id INTEGER PRIMARY KEY, url VARCHAR, path VARCHAR, status TINYINT(7), sofar INTEGER, total INTEGER, errMsg VARCHAR, etag VARCHAR, pathAsDirectory TINYINT(1) DEFAULT 0, filename VARCHAR, connectionCount INTEGER DEFAULT 1)");
                // The composite key allows one row per connection index of each download id.
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS filedownloaderConnection" + "(" + " id INTEGER, connectionIndex INTEGER, startOffset INTEGER, currentOffset INTEGER, endOffset INTEGER, PRIMARY KEY ( id, connectionIndex )" + ")");
                return;
            default:
                try {
                    // Every schema is created inside one transaction; a schema whose createSql
                    // returns null is skipped rather than run.
                    database.beginTransaction();
                    final Iterator<TableSchemas> iterator = ((Collection<TableSchemas>) TableSchemas.all().values()).iterator();
                    while (iterator.hasNext()) {
                        final TableSchemas next = iterator.next();
                        final String sql = next.createSql();
                        if (sql != null) {
                            database.execSQL(sql);
                        }
                    }
                    // Only reached when every statement ran, so only then is the transaction
                    // marked for commit.
                    database.setTransactionSuccessful();
                } catch (Throwable t) {
                    // the transaction is left unmarked and rolls back, and the failure is rethrown
                    boolean enabled = BuildFlags.enabled;
                    throw new RuntimeException(t);
                } finally {
                    // Sits in finally so it is reached on both the success and the failure path.
                    CursorUtils.endTransaction(database);
                }
                return;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {

        switch (this.version) {

            case 0:
                // The steps stack, so an old version runs its own step and every later one. The full
                // column list already exists in onCreate, so new databases never reach these.
                if (i <= 1) {
                    sqLiteDatabase.execSQL("ALTER TABLE video_download_info ADD COLUMN cover_url TEXT");
                    sqLiteDatabase.execSQL("ALTER TABLE video_download_info ADD COLUMN cover_path TEXT");
                }
                if (i <= 2) {
                    sqLiteDatabase.execSQL("ALTER TABLE video_download_info ADD COLUMN video_title TEXT");
                }
                // Worked case: from old version 3 the first two blocks are skipped and group_name,
                // create_time and work_id are added, in that order; from version 1 all six columns
                // are added.
                if (i <= 3) {
                    sqLiteDatabase.execSQL("ALTER TABLE video_download_info ADD COLUMN group_name TEXT");

                }
                if (i <= 4) {
                    sqLiteDatabase.execSQL("ALTER TABLE video_download_info ADD COLUMN create_time INTEGER");
                }
                if (i <= 5) {
                    sqLiteDatabase.execSQL("ALTER TABLE video_download_info ADD COLUMN work_id TEXT");
                }

                return;
            case 1:
                // Family 1 has no upgrade steps; the existing table is kept unchanged.
                return;
            case 2:
                // These thresholds use strict less-than, unlike family 0: from old version 1 all
                // three blocks run, from version 3 only the endOffset update runs.
                if(i < 2) {
                    sqLiteDatabase.execSQL("ALTER TABLE filedownloader ADD COLUMN "
                            + "pathAsDirectory TINYINT(1) DEFAULT 0");
                    sqLiteDatabase.execSQL("ALTER TABLE filedownloader ADD COLUMN "
                            + "filename VARCHAR");
                }

                if(i < 3) {
                    sqLiteDatabase.execSQL("ALTER TABLE filedownloader ADD COLUMN "
                            + "connectionCount INTEGER DEFAULT 1");
                    sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS filedownloaderConnection"
                            + "("
                            + " id INTEGER, connectionIndex INTEGER, startOffset INTEGER, "
                            + "currentOffset INTEGER, endOffset INTEGER, PRIMARY KEY ( id, "
                            + "connectionIndex )"
                            + ")");
                }

                if (i < 4) {
                    // connections that started past zero but have no end offset get -1 as end
                    ContentValues insertValues = new ContentValues();
                    insertValues.put("endOffset", -1);
                    // The arguments are bound as text, but SQLite applies the INTEGER affinity of
                    // the columns in the comparison, so they match stored numeric zeros.
                    sqLiteDatabase.update("filedownloaderConnection", insertValues,
                            "endOffset = ? " +
                                    "AND startOffset > ?", new String[]{"0", "0"});
                }

                return;

            default:
                // Any other family discards its stored data: every listed table is dropped and
                // then rebuilt by onCreate.
                TableSchemas schema;
                Iterator iterator;
                boolean enabled = BuildFlags.enabled;

                try {
                    sqLiteDatabase.beginTransaction();
                    iterator = TableSchemas.all().values().iterator();
                    while (iterator.hasNext()) {
                        schema = (TableSchemas) iterator.next();
                        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + schema.tableName());
                    }
                    sqLiteDatabase.setTransactionSuccessful();
                } catch (Throwable th) {
                    // failures are swallowed; the transaction is left unmarked and rolls back
                    boolean flag = BuildFlags.enabled;
                } finally {
                    CursorUtils.endTransaction(sqLiteDatabase);
                }
                // Runs after the finally even when a drop failed and was rolled back, because the
                // catch above swallows the error.
                onCreate(sqLiteDatabase);
                return;
        }
    }

    private final void upgradeTables(final SQLiteDatabase sqLiteDatabase, final int n, final int n2) {
    }

    private final void downgradeTables(final SQLiteDatabase sqLiteDatabase, final int n, final int n2) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {
        // Family 0 keeps its data on a downgrade, family 2 empties both tables but keeps their
        // structure, and family 3 goes through onUpgrade, where it lands in the default branch and
        // drops and recreates the TableSchemas tables; any other family, 1 included, falls to the
        // base SQLiteOpenHelper behaviour, which throws.
        switch (this.version) {

            case 0:
                return;
            case 2:
                // A null where clause deletes every row.
                sqLiteDatabase.delete("filedownloader", null, null);
                sqLiteDatabase.delete("filedownloaderConnection", null, null);
                return;
            case 3:
                onUpgrade(sqLiteDatabase, i, i2);
                return;
            default:
                super.onDowngrade(sqLiteDatabase, i, i2);
                return;
        }
    }

    @Override
    public void onOpen(SQLiteDatabase sqLiteDatabase) {

        switch (this.version) {

            case 2:
                super.onOpen(sqLiteDatabase);
                // Only family 2 turns on write-ahead logging; it is set after the base onOpen
                // returns.
                this.setWriteAheadLoggingEnabled(true);
                return;
            default:
                super.onOpen(sqLiteDatabase);
                return;
        }
    }

}
