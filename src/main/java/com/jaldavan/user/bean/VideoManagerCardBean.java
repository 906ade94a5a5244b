/*
 * Holds one video card's fields as a flat, mutable record with a getter and setter per field,
 * storing values unchanged with no checks or derived data. It implements Serializable, so a whole
 * card can go through Java serialization, for example as a Serializable extra in an Android Intent
 * or Bundle; every field is a primitive or a String.
 */
package com.jaldavan.user.bean;

import java.io.Serializable;

public class VideoManagerCardBean implements Serializable {

    private int cate_id;
    private int city;
    /**
     * collect_id, id, playCount, time_long and user_id are long here but int in
     * VideoManagerBean.DataDTO, so a cast from a card into DataDTO narrows them: 2,147,483,648
     * becomes -2,147,483,648.
     */
    private long collect_id;
    private int comment;
    private int comment_type;
    private long create_time;
    private int favorite;
    private String fm;
    private String fm_bak;
    private long id;
    /**
     * intro is an int here but a String in DataDTO, so moving it either way needs parsing or
     * formatting.
     */
    private int intro;
    /**
     * Flags such as is_gray, status, top and type are plain ints with no range check; any int is
     * kept.
     */
    private int is_gray;
    private int orientation;
    private long playCount;
    /**
     * publish_time and create_time are long in both beans, so those two copy across without loss.
     */
    private long publish_time;
    /**
     * Unlike DataDTO, this class has no ratio, traceId, traceInfo, fm_h or last_comment fields, so
     * those values are lost when a DataDTO is turned into a card.
     */
    private String src;
    private String src_bak;
    private int status;
    private int support;
    private long time_long;
    private String title;
    private int top;
    private int type;
    private long user_id;
    private String video_id;

    /**
     * Accessor names keep the fields' underscores exactly, so callers by name must match these
     * spellings.
     */
    public int getCate_id() {
        return cate_id;
    }

    public int getCity() {
        return city;
    }

    public long getCollect_id() {
        return collect_id;
    }

    public int getComment() {
        return comment;
    }

    public int getComment_type() {
        return comment_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getFm() {
        return fm;
    }

    public String getFm_bak() {
        return fm_bak;
    }

    public long getId() {
        return id;
    }

    public int getIntro() {
        return intro;
    }

    public int getIs_gray() {
        return is_gray;
    }

    public int getOrientation() {
        return orientation;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public String getSrc() {
        return src;
    }

    public String getSrc_bak() {
        return src_bak;
    }

    public int getStatus() {
        return status;
    }

    public int getSupport() {
        return support;
    }

    public long getTime_long() {
        return time_long;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    public int getType() {
        return type;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCollect_id(long collect_id) {
        this.collect_id = collect_id;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setComment_type(int comment_type) {
        this.comment_type = comment_type;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public void setFm_bak(String fm_bak) {
        this.fm_bak = fm_bak;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntro(int intro) {
        this.intro = intro;
    }

    public void setIs_gray(int is_gray) {
        this.is_gray = is_gray;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSrc_bak(String src_bak) {
        this.src_bak = src_bak;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public void setTime_long(long time_long) {
        this.time_long = time_long;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
