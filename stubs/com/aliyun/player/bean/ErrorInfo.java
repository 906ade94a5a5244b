package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player's ErrorInfo (com.aliyun.player.bean), which no registry serves: an
 * error code with its message.
 */
public class ErrorInfo {

    private final ErrorCode code;
    private final String msg;

    public ErrorInfo(ErrorCode code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
