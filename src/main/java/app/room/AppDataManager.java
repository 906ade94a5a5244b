/*
 * Builds the video_history.db Room database with a logging callback and main-thread queries
 * allowed; callers must set the static instance and context first, otherwise it throws.
 */
package app.room;

import android.content.Context;

import androidx.room.Room;

import com.jaldavan.common.room.AppDataVideoBase;

public final class AppDataManager {
	public static AppDataManager instance;
	public static Context context;
	public static AppDataVideoBase buildDatabase() {
		if (instance == null) {
			throw new RuntimeException("AppDataManager is no init");
		}
		return Room
				.databaseBuilder(context, AppDataVideoBase.class, "video_history.db")
				.addCallback(new DatabaseLogCallback())
				.allowMainThreadQueries()
				.build();
	}
}
