package com.aliyun.player;

import android.content.Context;

/**
 * Stand-in for the Aliyun player's factory (com.aliyun.player), which no registry serves: only what
 * this app calls.
 */
public final class AliPlayerFactory {

    private AliPlayerFactory() {
    }

    public static AliListPlayer createAliListPlayer(Context context) {
        return new StandInListPlayer(context);
    }
}
