package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player's error codes (com.aliyun.player.bean), which no registry serves:
 * the codes this app tests for, and those that the stand-in player and downloader report.
 */
public enum ErrorCode {
    /** The play credentials' token has expired. */
    ERROR_SERVER_POP_TOKEN_EXPIRED(0x20010001),
    /** The play auth has passed its expiry time. */
    ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME(0x20010002),
    /** Asked to prepare or move to something with no URL behind it. */
    ERROR_DATASOURCE_EMPTY(0x20030001),
    /** A source, download or load could not be read, or its file not written. */
    ERROR_LOADING_FAILED(0x20030002);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
