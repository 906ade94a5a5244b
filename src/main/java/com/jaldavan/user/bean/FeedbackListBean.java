/*
 * Holds a response with a code, a message and a list of feedback items. The items expose public
 * fields directly, while the outer values can only be read, through getters.
 */
package com.jaldavan.user.bean;

import java.util.List;

public class FeedbackListBean {
    private int code;
    /**
     * Null until filled; getData returns this list itself.
     */
    private List<Item> data;
    private String msg;

    public static class Item {
        public String client_info;
        public String content;
        public long create_time;
        public long handle_time;
        public int id;
        public String images;
        public String mobile;
        public String reply;
        public int status;
        public int type;
        public int user_id;
    }

    public int getCode() {
        return this.code;
    }

    public List<Item> getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }
}
