/*
 * Room database declaration over the Cache and VideoRecord entities at schema version 1, exposing
 * one DAO for video records.
 */
package com.jaldavan.common.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.room.VideoRecordDao;

@Database(entities = {Cache.class, VideoRecord.class}, version = 1)
public abstract class AppDataVideoBase extends RoomDatabase {
    public abstract VideoRecordDao getVideoRecordDao();
}
