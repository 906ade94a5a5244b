/*
 * Shared Room statement that deletes every row of videoRecord, letting Room reuse one compiled
 * statement across calls.
 */
package app.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllVideoRecordsStatement extends SharedSQLiteStatement {
  public DeleteAllVideoRecordsStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM videoRecord";
  }
}
