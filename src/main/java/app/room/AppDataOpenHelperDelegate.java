/*
 * Room open-helper delegate for schema version 1 of the cache and videoRecord tables. On first
 * creation it runs the CREATE statements and records the schema identity hash. On a destructive
 * migration it drops both tables and forwards the event to the callbacks held by
 * AppDataVideoBase_Impl. On open it attaches the database and starts invalidation tracking before
 * notifying those callbacks. onValidateSchema builds the expected TableInfo for each table and
 * compares it with what SQLite reports, stopping at the first mismatch.
 */
package app.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jaldavan.common.room.AppDataVideoBase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDataOpenHelperDelegate extends RoomOpenHelper.Delegate {
  public final AppDataVideoBase_Impl database;

  public AppDataOpenHelperDelegate(final AppDataVideoBase_Impl _db) {
    // The version passed here is the schema version Room compares against the file's stored
    // version to decide whether a migration is needed.
    super(1);
    this.database = _db;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    // key is the only primary-key column, so inserting an existing key conflicts; data may be
    // NULL.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `data` BLOB, PRIMARY KEY(`key`))");
    // AUTOINCREMENT makes SQLite hand out increasing ids when id is bound as NULL, which the
    // insertion adapter does for id 0.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `videoRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT, `updateTime` INTEGER NOT NULL, `data` TEXT)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The stored hash lets Room check on later opens that the file's schema is the one this
    // delegate describes.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2119b0e8d503aa50c6f477645b94e6a')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    // Only the entity tables are dropped; room_master_table stays and is overwritten when
    // createAllTables runs again.
    _db.execSQL("DROP TABLE IF EXISTS `cache`");
    _db.execSQL("DROP TABLE IF EXISTS `videoRecord`");
    if (AppDataVideoBase_Impl.callbacksOf(database) != null) {
      for (int _i = 0, _size = AppDataVideoBase_Impl.callbackListOf(database).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) AppDataVideoBase_Impl.getCallbacks(database).get(_i)).onDestructiveMigration(_db);
      }
    }
  }

  @Override
  public void onCreate(SupportSQLiteDatabase _db) {
    if (AppDataVideoBase_Impl.readCallbacks(database) != null) {
      for (int _i = 0, _size = AppDataVideoBase_Impl.fetchCallbacks(database).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) AppDataVideoBase_Impl.callbacksFrom(database).get(_i)).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // Both steps run before the callback loop, so a callback's onOpen fires only after
    // AppDataVideoBase_Impl has been given this database.
    AppDataVideoBase_Impl.setDatabase(database, _db);
    AppDataVideoBase_Impl.initInvalidationTracker(database, _db);
    if (AppDataVideoBase_Impl.listCallbacks(database) != null) {
      for (int _i = 0, _size = AppDataVideoBase_Impl.currentCallbacks(database).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) AppDataVideoBase_Impl.registeredCallbacks(database).get(_i)).onOpen(_db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase _db) {
    // Clears Room's FTS content-sync triggers so they cannot fire while migration statements run.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  /**
   * No post-migration work is needed for these tables.
   */
  @Override
  public void onPostMigrate(SupportSQLiteDatabase _db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
    final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(2);
    // Column arguments are name, type, not-null flag, primary-key position (1 = first key column,
    // 0 = not a key), default value and origin.
    _columnsCache.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCache.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
    final TableInfo _existingCache = TableInfo.read(_db, "cache");
    // A difference in any column, foreign key or index fails validation, and the message carries
    // both the expected and the found table layout.
    if (! _infoCache.equals(_existingCache)) {
      return new RoomOpenHelper.ValidationResult(false, "cache(com.jaldavan.common.room.Cache).\n"
              + " Expected:\n" + _infoCache + "\n"
              + " Found:\n" + _existingCache);
    }
    final HashMap<String, TableInfo.Column> _columnsVideoRecord = new HashMap<String, TableInfo.Column>(4);
    _columnsVideoRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVideoRecord.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // updateTime is flagged not-null to match the NOT NULL in its CREATE statement; a file whose
    // column allows NULL would fail here.
    _columnsVideoRecord.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsVideoRecord.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysVideoRecord = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesVideoRecord = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoVideoRecord = new TableInfo("videoRecord", _columnsVideoRecord, _foreignKeysVideoRecord, _indicesVideoRecord);
    final TableInfo _existingVideoRecord = TableInfo.read(_db, "videoRecord");
    if (! _infoVideoRecord.equals(_existingVideoRecord)) {
      return new RoomOpenHelper.ValidationResult(false, "videoRecord(com.jaldavan.common.room.VideoRecord).\n"
              + " Expected:\n" + _infoVideoRecord + "\n"
              + " Found:\n" + _existingVideoRecord);
    }
    // Reached only when both tables match their expected layout.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
