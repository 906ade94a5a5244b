/*
 * Holds the values ShowMoreView reads once, in its constructor, to pick its starting choices;
 * changing them afterwards does not move an already built panel.
 */
package com.jaldavan.common.media.more;

import com.aliyun.player.IPlayer;

/** The player settings the "more" panel opens with: speed, volume, picture scaling and loop. */
public class AliyunShowMoreValue {

    /**
     * Only 0.5, 1.5 and 2 have their own choice; any other value, 1.25 for one, opens on the
     * normal one.
     */
    private float speed = 1f;
    private int volume;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private boolean loop;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public IPlayer.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
