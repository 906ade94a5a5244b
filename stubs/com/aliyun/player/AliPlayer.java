package com.aliyun.player;

import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidAuth;

/**
 * Stand-in for the Aliyun player's AliPlayer (com.aliyun.player), which no registry serves: only what
 * this app calls.
 */
public interface AliPlayer extends IPlayer {

    /** Whether play credentials may still be used. */
    enum Status {
        Valid,
        Pending
    }

    /** Asked before playback goes on whether the credentials of the source are still valid. */
    interface OnVerifyTimeExpireCallback {
        Status onVerifyAuth(VidAuth authInfo);

        Status onVerifySts(StsInfo stsInfo);
    }
}
