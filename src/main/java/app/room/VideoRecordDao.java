/*
 * Room DAO contract for videoRecord rows: insert and update replace conflicting rows, delete
 * matches by entity, returning a row id or an affected-row count.
 */
package app.room;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import com.jaldavan.common.room.VideoRecord;

public interface VideoRecordDao {
    @Insert(onConflict = REPLACE)
    long insert(VideoRecord record);

    @Delete
    int delete(VideoRecord record);

    @Update(onConflict = REPLACE)
    int update(VideoRecord record);
}
