package com.jaldavan.base.bean;

/**
 * Envelope of every API answer: code 1 means success, msg says why otherwise; the subclasses add
 * their data.
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
