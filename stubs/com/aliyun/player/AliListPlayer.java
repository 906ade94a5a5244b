package com.aliyun.player;

import com.aliyun.player.nativeclass.PlayerConfig;

/**
 * Stand-in for the Aliyun list player (com.aliyun.player), which no registry serves: only what this
 * app calls. It holds a list of URLs by id and plays the one moved to.
 */
public interface AliListPlayer extends AliPlayer {

    /** How many of the following list entries may be prepared ahead. */
    void setPreloadCount(int count);

    /** Returns a copy; edits take effect when passed back through setConfig. */
    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void addUrl(String url, String uid);

    /** Makes the entry with this id the data source and prepares it. */
    void moveTo(String uid);
}
