/*
 * Holds one notice entry with the from_ user's id, nickname and avatar, the message content, type
 * and status, a post title, a fans flag and the ids it links. Each field is simply stored and
 * returned through its own getter and setter, with no checks or derived values.
 */
package com.jaldavan.user.bean;

import java.io.Serializable;

/**
 * Serializable, and every field is a primitive or a String, so no nested type needs to be
 * Serializable for the entry to be written whole.
 */
public class NoticeManagerCardBean implements Serializable {
    private String content;
    /**
     * Times and ids in this bean are longs, so values beyond the int range fit, unlike the int
     * fields of NoticeFavCommentCardBean.
     */
    private long create_time;
    /**
     * An int flag; no set of allowed values is enforced here.
     */
    private int fans_flag;
    private String from_avatar;
    private long from_id;
    private String from_user_nickname;
    private long id;
    private int is_qy;
    private int is_sm;
    private int msg_type;
    /**
     * Has no counterpart in NoticeFavCommentCardBean, which nests a VideoBean instead.
     */
    private String post_title;
    private int status;
    private long user_id;
    /**
     * Only the id is kept; this bean has no nested video object.
     */
    private long video_id;

    public String getContent() {
        return this.content;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public int getFans_flag() {
        return this.fans_flag;
    }

    public String getFrom_avatar() {
        return this.from_avatar;
    }

    public long getFrom_id() {
        return this.from_id;
    }

    public String getFrom_user_nickname() {
        return this.from_user_nickname;
    }

    public long getId() {
        return this.id;
    }

    public int getIs_qy() {
        return this.is_qy;
    }

    public int getIs_sm() {
        return this.is_sm;
    }

    public int getMsg_type() {
        return this.msg_type;
    }

    public String getPost_title() {
        return this.post_title;
    }

    public int getStatus() {
        return this.status;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public long getVideo_id() {
        return this.video_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFans_flag(int fans_flag) {
        this.fans_flag = fans_flag;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public void setFrom_id(long from_id) {
        this.from_id = from_id;
    }

    public void setFrom_user_nickname(String from_user_nickname) {
        this.from_user_nickname = from_user_nickname;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_qy(int is_qy) {
        this.is_qy = is_qy;
    }

    public void setIs_sm(int is_sm) {
        this.is_sm = is_sm;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setVideo_id(long video_id) {
        this.video_id = video_id;
    }
}
