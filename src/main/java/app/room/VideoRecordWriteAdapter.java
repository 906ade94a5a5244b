/*
 * Delete-or-update adapter for videoRecord, where the mode chosen at construction selects both the
 * SQL text and how the entity's fields are bound.
 */
package app.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jaldavan.common.room.VideoRecord;

public final class VideoRecordWriteAdapter extends EntityDeletionOrUpdateAdapter<VideoRecord> {
  // 0 deletes by id, any other value updates the whole row
  public final int mode;
  public VideoRecordWriteAdapter(RoomDatabase database, int mode) {
    super(database);
    this.mode = mode;
  }
	
	@Override
	public String createQuery() {
		switch (mode) {
			case 0:
				return "DELETE FROM `videoRecord` WHERE `id` = ?";
			default:
				// The row's own id is bound both as the new id and in the WHERE clause, so an
				// update never moves a row to a different id.
				return "UPDATE OR REPLACE `videoRecord` SET `id` = ?,`videoId` = ?,`updateTime` = ?,`data` = ? WHERE `id` = ?";
		}
	}
	
	@Override
	public void bind(SupportSQLiteStatement stmt, VideoRecord entity) {
		switch (mode) {
			case 0:
				// The delete statement has a single placeholder, so only the id is bound.
				stmt.bindLong(1, entity.getId());
				break;
			default:
				stmt.bindLong(1, entity.getId());
				if (entity.videoId == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, entity.videoId);
				}
				stmt.bindLong(3, entity.updateTime);
				if (entity.data == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, entity.data);
				}
				// Parameter 5 is the WHERE id and takes the same value as parameter 1.
				stmt.bindLong(5, entity.getId());
				break;
		}
	}
}
