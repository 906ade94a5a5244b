/*
 * Room DAO implementation for videoRecord rows. Each write asserts no suspending transaction is
 * open, runs its adapter inside a transaction and returns the adapter's result. findByVideoId
 * binds a pooled query, maps the first row with readRecord and always closes the cursor and
 * releases the query.
 */
package app.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.jaldavan.common.room.AppDataVideoBase_Impl;
import com.jaldavan.common.room.VideoRecord;

public final class VideoRecordDaoImpl implements VideoRecordDao {
  public final AppDataVideoBase_Impl database;

  public final VideoRecordInsertionAdapter insertionAdapter;

  public final VideoRecordWriteAdapter deleteAdapter;

  public final VideoRecordWriteAdapter updateAdapter;

  public VideoRecordDaoImpl(AppDataVideoBase_Impl __db) {
    this.database = __db;
    this.insertionAdapter = new VideoRecordInsertionAdapter(__db);
    // Mode 1 makes the adapter issue the UPDATE statement.
    this.deleteAdapter = new VideoRecordWriteAdapter(__db, 0);
    this.updateAdapter = new VideoRecordWriteAdapter(__db, 1);
    new DeleteAllVideoRecordsStatement(__db);
  }

  @Override
  public long insert(VideoRecord data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the rowid of the inserted or replacing row.
      long _result = insertionAdapter.insertAndReturnId(data);
      // Marked successful only if the adapter returned; if it threw, endTransaction in the finally
      // block rolls the write back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(VideoRecord data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The result is the number of rows deleted, 0 when no row has that id.
      int _result = deleteAdapter.handle(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(VideoRecord data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _result = updateAdapter.handle(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
	
	public VideoRecord findByVideoId(String videoId) {
		final String _sql = "select *from videoRecord where `videoId`=?";
		// The query is taken from Room's pool with room for one bound argument.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		final int _argIndex = 1;
		
		if (videoId == null) {
			// Because SQL's "= NULL" is never true, a null videoId matches no rows and the method
			// returns null.
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, videoId);
		}
		
		database.assertNotSuspendingTransaction();
		// false means the cursor is not copied into memory, and null means no cancellation signal
		// is used.
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			// When several rows share a videoId, only the first returned row is mapped.
			if (_cursor.moveToFirst()) {
				return readRecord(_cursor);
			} else {
				return null;
			}
		} finally {
			_cursor.close();
			// Releasing hands the query back to the pool, so it must happen after the cursor is
			// closed.
			_statement.release();
		}
		
	}
	
	
	/**
	 * Looks up each column by name; a column missing from the cursor (index -1) leaves that field
	 * at the value a new VideoRecord has.
	 */
	public static VideoRecord readRecord(Cursor cursor){
		int idindex = cursor.getColumnIndex("id");
		int videoIndex = cursor.getColumnIndex("videoId");
		int updateIndex = cursor.getColumnIndex("updateTime");
		int dataIndex = cursor.getColumnIndex("data");
		VideoRecord record = new VideoRecord();
		if (idindex!=-1){
			record.setId(cursor.getInt(idindex));
		}
		
		if (videoIndex!=-1){
			record.videoId = cursor.getString(videoIndex);
		}
		
		if (updateIndex!=-1){
			record.updateTime = cursor.getLong(updateIndex);
		}
		
		if (dataIndex!=-1){
			record.data = cursor.getString(dataIndex);
		}
		
		return  record;
	}
}
