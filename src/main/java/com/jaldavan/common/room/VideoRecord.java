package com.jaldavan.common.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A watched video of the history: its id, when it was last watched, and its header (a
 * VideoHeader as JSON) to list and resume it.
 */
@Entity(tableName = "videoRecord")
public class VideoRecord implements Serializable {

    // 0 lets the database pick the id on insert.
    @PrimaryKey(autoGenerate = true)
    private int id;
    public String videoId;
    public long updateTime;
    public String data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
