package com.jaldavan.libDownload.bean;

/**
 * The play-auth answer for an Aliyun video: code 200 on success, with the auth data.
 */
public class AliyunPlayAuth {

    private int code;
    private PlayAuthBean data;

    public int getCode() {
        return code;
    }

    public PlayAuthBean getData() {
        return data;
    }

    /** The auth data handed to the player. */
    public static class PlayAuthBean {
    }
}
