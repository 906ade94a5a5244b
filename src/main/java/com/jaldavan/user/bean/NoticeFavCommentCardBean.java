/*
 * Holds one notice entry: the from_ user's id, nickname and avatar, the message content, type,
 * level and status, and the video it refers to. Every member is a plain field with a matching
 * getter and setter; no value is checked or derived.
 */
package com.jaldavan.user.bean;

/**
 * Not Serializable, unlike the other card beans in this package, so it cannot be stored in a
 * Bundle as a Serializable extra.
 */
public class NoticeFavCommentCardBean {
    private String content;
    /**
     * Held as an int, while NoticeManagerCardBean uses a long for the same field name.
     */
    private int create_time;
    private String from_avatar;
    private int from_id;
    private String from_user_nickname;
    private int id;
    private int is_qy;
    private int is_sm;
    private String level;
    private int msg_type;
    private int status;
    private int user_id;
    /**
     * A nested video bean kept apart from video_id. The setters do not keep the two in agreement,
     * so either one can be set alone.
     */
    private VideoBean video;
    /**
     * An int here, whereas VideoBean holds id as a long and video_id as a String, so these values
     * do not carry over without conversion.
     */
    private int video_id;

    public String getContent() {
        return this.content;
    }

    public int getCreate_time() {
        return this.create_time;
    }

    public String getFrom_avatar() {
        return this.from_avatar;
    }

    public int getFrom_id() {
        return this.from_id;
    }

    public String getFrom_user_nickname() {
        return this.from_user_nickname;
    }

    public int getId() {
        return this.id;
    }

    public int getIs_qy() {
        return this.is_qy;
    }

    public int getIs_sm() {
        return this.is_sm;
    }

    public String getLevel() {
        return this.level;
    }

    public int getMsg_type() {
        return this.msg_type;
    }

    public int getStatus() {
        return this.status;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public VideoBean getVideo() {
        return this.video;
    }

    public int getVideo_id() {
        return this.video_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public void setFrom_user_nickname(String from_user_nickname) {
        this.from_user_nickname = from_user_nickname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_qy(int is_qy) {
        this.is_qy = is_qy;
    }

    public void setIs_sm(int is_sm) {
        this.is_sm = is_sm;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
}
