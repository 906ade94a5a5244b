package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player's info codes (com.aliyun.player.bean), which no registry serves:
 * only those this app tests for.
 */
public enum InfoCode {
    /** Playback began by itself once prepared. */
    AutoPlayStart(0),
    /** The extra value is the buffered position in milliseconds. */
    BufferedPosition(1),
    /** The extra value is the play position in milliseconds. */
    CurrentPosition(2);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
