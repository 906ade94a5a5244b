/*
 * Runnable that hands a player state change back to the media engine that reported it: kind 0 goes
 * to JZMediaExo, and any other value goes to JZMediaMedia3.
 */
package com.jaldavan.common.media;

import cn.jzvd.JZMediaInterface;

public final class MediaStateTask implements Runnable {
    public final int kind;
    public final JZMediaInterface media;
    public final int state;
    public final boolean ready;

    public MediaStateTask(JZMediaInterface media, int state, boolean ready, int kind) {
        this.kind = kind;
        this.media = media;
        this.state = state;
        this.ready = ready;
    }

    @Override
    public final void run() {
        // media must be an instance of the class that kind selects, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                boolean isReady = ready;
                JZMediaExo.dispatchPlayerStateChanged((JZMediaExo) media, state, isReady);
                break;
            }
            default:
                JZMediaMedia3.dispatchPlayerStateChanged((JZMediaMedia3) media, state, ready);
                break;
        }
    }
}
