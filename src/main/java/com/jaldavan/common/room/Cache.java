package com.jaldavan.common.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "cache")
public class Cache implements Serializable {
    /**
     * The caller must set a unique, non-null key; it is never generated.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    public String key;
    public byte[] data;
}
