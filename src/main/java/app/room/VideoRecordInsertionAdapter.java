/*
 * Insertion adapter for videoRecord that writes INSERT OR REPLACE and binds id, videoId,
 * updateTime and data in column order, binding NULL for null strings.
 */
package app.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jaldavan.common.room.VideoRecord;

public final class VideoRecordInsertionAdapter extends EntityInsertionAdapter<VideoRecord> {
  public VideoRecordInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif turns an id of 0 into NULL, so SQLite assigns a new id; a nonzero id such as 7
    // replaces the existing row 7.
    return "INSERT OR REPLACE INTO `videoRecord` (`id`,`videoId`,`updateTime`,`data`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, VideoRecord entity) {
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
  }
}
