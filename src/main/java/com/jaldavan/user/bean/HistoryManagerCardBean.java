/*
 * Holds one history record that points at a film, a video or both, and works out which id to
 * report from whichever is set. It is Serializable, so the film and video beans it holds must also
 * be Serializable for it to be written whole.
 */
package com.jaldavan.user.bean;

import android.text.TextUtils;

import com.jaldavan.common.bean.AlbumDetailDataBean;

import java.io.Serializable;

public class HistoryManagerCardBean implements Serializable {
    private String collect_id;
    private long create_time;
    private String episode;
    private AlbumDetailDataBean film;
    private long id;
    private String progress;
    private long update_time;
    private long user_id;
    private VideoBean video;
    private String video_id;

    public String getCollect_id() {
        return this.collect_id;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public String getEpisode() {
        return this.episode;
    }

    public AlbumDetailDataBean getFilm() {
        return this.film;
    }

    public long getId() {
        return this.id;
    }

    public String getProgress() {
        return this.progress;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public VideoBean getVideo() {
        return this.video;
    }

    /**
     * Prefers the film. When film is set and its vod id is non-empty, it returns "vod_" plus that
     * id, so a vod id of 42 gives "vod_42". When film is null, or its id is null or empty
     * (TextUtils.isEmpty covers both), it falls back to the stored video_id, which may itself be
     * null.
     */
    public String getVideo_id() {
        AlbumDetailDataBean albumDetailDataBean = this.film;
        if (albumDetailDataBean == null || TextUtils.isEmpty(albumDetailDataBean.getVod_id())) {
            return this.video_id;
        }
        return "vod_" + this.film.getVod_id();
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public void setFilm(AlbumDetailDataBean film) {
        this.film = film;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * Sets only the fallback; getVideo_id ignores it while film has a non-empty vod id.
     */
    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
