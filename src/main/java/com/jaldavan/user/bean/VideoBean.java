/*
 * Holds one video's data: ids, title and intro, media links with backup copies, counters, status
 * and type codes, and the author. It is Serializable, and all its fields are primitives or
 * Strings. Nothing is validated or derived, and most fields are read and written through their own
 * getter and setter.
 */
package com.jaldavan.user.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private int cate_id;
    private int city;
    /**
     * An int here, while HistoryManagerCardBean keeps collect_id as a String.
     */
    private int collect_id;
    private int comment;
    private int comment_type;
    /**
     * A long here, while NoticeFavCommentCardBean keeps create_time as an int.
     */
    private long create_time;
    private int favorite;
    /**
     * fm and fm_bak are stored as a pair; the bean never switches from one to the other, and the
     * same holds for src and src_bak.
     */
    private String fm;
    private String fm_bak;
    /**
     * A long, while video_id is a String. The two are separate fields and neither is computed from
     * the other.
     */
    private long id;
    private String intro;
    /**
     * A long, unlike the int counters comment, favorite and support.
     */
    private long playCount;
    private String src;
    private String src_bak;
    private int status;
    private int support;
    /**
     * A plain int; no unit or range is enforced here.
     */
    private int time_long;
    private String title;
    private int type;
    private long update_time;
    private long user_id;
    private String user_nickname;
    private String video_id;
    /** The film a video is a clip of, which its season entry opens. */
    private String relate_album_id;
    /** 1 when the viewer follows the video's author. */
    private int is_follow;

    public int getCate_id() {
        return this.cate_id;
    }

    public int getCity() {
        return this.city;
    }

    /**
     * Has a getter but no setter, as does is_follow, so these two fields can only be filled by
     * code that writes them directly.
     */
    public String getRelate_album_id() {
        return this.relate_album_id;
    }

    public int getIs_follow() {
        return this.is_follow;
    }

    public int getCollect_id() {
        return this.collect_id;
    }

    public int getComment() {
        return this.comment;
    }

    public int getComment_type() {
        return this.comment_type;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public int getFavorite() {
        return this.favorite;
    }

    public String getFm() {
        return this.fm;
    }

    public String getFm_bak() {
        return this.fm_bak;
    }

    public long getId() {
        return this.id;
    }

    public String getIntro() {
        return this.intro;
    }

    public long getPlayCount() {
        return this.playCount;
    }

    public String getSrc() {
        return this.src;
    }

    public String getSrc_bak() {
        return this.src_bak;
    }

    public int getStatus() {
        return this.status;
    }

    public int getSupport() {
        return this.support;
    }

    public int getTime_long() {
        return this.time_long;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public String getUser_nickname() {
        return this.user_nickname;
    }

    /**
     * Returns the stored String unchanged, with no prefix added, unlike getVideo_id in
     * HistoryManagerCardBean.
     */
    public String getVideo_id() {
        return this.video_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCollect_id(int collect_id) {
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

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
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

    public void setTime_long(int time_long) {
        this.time_long = time_long;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
