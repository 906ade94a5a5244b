/*
 * Room callback that writes an error-level log entry under the AppDataBase tag when the database
 * is first created and whenever it opens.
 */
package app.room;

import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseLogCallback extends RoomDatabase.Callback {
	
	@Override
	public void onCreate(SupportSQLiteDatabase db) {
		super.onCreate(db);
		Log.e("AppDataBase","数据库第一次创建成功");
	}
	
	@Override
	public void onOpen(SupportSQLiteDatabase db) {
		super.onOpen(db);
		Log.e("AppDataBase","数据库打开成功");
	}
	
}
