/*
 * Concrete Room database for the cache and videoRecord tables. It builds the SQLite open helper
 * with an AppDataOpenHelperDelegate that wraps this instance, sets up an invalidation tracker over
 * both tables, and creates the single VideoRecordDaoImpl on first request. The static accessors
 * give other classes the protected callback list, a way to store the open database handle, and a
 * way to start invalidation tracking on that handle. clearAllTables empties both tables in one
 * transaction and then compacts the file.
 */
package com.jaldavan.common.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.room.AppDataOpenHelperDelegate;
import app.room.VideoRecordDao;
import app.room.VideoRecordDaoImpl;

public final class AppDataVideoBase_Impl extends AppDataVideoBase {
  /**
   * Marked volatile so that the unlocked null check in getVideoRecordDao sees an instance that is
   * fully built under the lock.
   */
  public volatile VideoRecordDaoImpl videoRecordDao;

  // Accessors for the open helper delegate, which cannot reach the protected fields of RoomDatabase directly.
  public static List callbacksOf(AppDataVideoBase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbackListOf(AppDataVideoBase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacks(AppDataVideoBase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List readCallbacks(AppDataVideoBase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List fetchCallbacks(AppDataVideoBase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List callbacksFrom(AppDataVideoBase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List listCallbacks(AppDataVideoBase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Writes the handle straight into RoomDatabase's protected mDatabase field without any null
   * check.
   */
  public static void setDatabase(AppDataVideoBase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  /** Starts invalidation tracking on the opened handle, through RoomDatabase's protected hook. */
  public static void initInvalidationTracker(AppDataVideoBase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  public static List currentCallbacks(AppDataVideoBase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List registeredCallbacks(AppDataVideoBase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the two hash strings unchanged and compares them with what is stored
    // in the database file on open. It forwards the create, open and migration steps to the
    // delegate that wraps this database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AppDataOpenHelperDelegate(this), "b2119b0e8d503aa50c6f477645b94e6a", "2b3a5813623f2617f0d55ddc7352bd2a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration picks the concrete helper. configuration.name is
    // passed through as is, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so the tracker
    // watches only the two tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cache","videoRecord");
  }

  @Override
  public final void clearAllTables() {
    // This throws on the main thread unless the database builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so on failure neither table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cache`");
      _db.execSQL("DELETE FROM `videoRecord`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even after an exception. The checkpoint flushes the WAL into the main file, and
      // VACUUM runs only when no outer transaction is still open, because SQLite rejects VACUUM
      // inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final VideoRecordDao getVideoRecordDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each building one.
    if (videoRecordDao != null) {
      return videoRecordDao;
    } else {
      synchronized(this) {
        if(videoRecordDao == null) {
          videoRecordDao = new VideoRecordDaoImpl(this);
        }
        return videoRecordDao;
      }
    }
  }
}
