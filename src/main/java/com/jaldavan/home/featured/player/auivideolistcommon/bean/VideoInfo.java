/*
 * Holds one video list entry: playback source, author, collection, social counters and player
 * state, serializable and cloneable. Identity is playId alone, because equals and hashCode both
 * use only it, so hash sets and list lookups treat entries with the same playId as one item.
 * getViewType, getPlaySpeedText and getUserData derive display values from the stored fields, and
 * toString reuses getViewType.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

public class VideoInfo implements Serializable, Cloneable {

    private String adId;
    private String videoCover;
    private String videoId;
    private int infoId;
    private int collectId = 0;
    private String collectName;
    private String author;
    private String authorId;
    private String url;
    private String authorUrl;
    private float ratio;
    private int duration;
    private String title;
    private int progress;
    private String sourceType;
    private boolean sharedPlayerData;
    /**
     * Defaults to 1.0f, a speed for which getPlaySpeedText returns the generic label rather than a
     * multiplier.
     */
    private float playSpeed = 1.0f;
    private boolean isPlaying = false;

    private int support;
    private String subject_ids;
    private boolean follow;
    private String cate_id;
    private boolean like;
    private boolean favorite;
    private int comment;

    /**
     * isShowCollectBar reports true until setShowCollectBar(false) is called.
     */
    private boolean showCollectBar = true;
    private int orientation;
    private int episode;

    private long createTime;
    private int playCount;

    /**
     * Defaults to 0, and since equality uses only playId, entries whose playId was never set
     * compare equal and hash alike.
     */
    private int playId = 0;

    private int timeLong;
    public VideoInfo() {
        super();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof VideoInfo))
            return false;
        VideoInfo other = (VideoInfo)obj;
        // Only playId is compared; title, url and state fields play no part, so an updated copy of
        // an entry still equals the original.
        return this.playId == other.playId;
    }

    public String getAdId() {
        return adId;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public String getCate_id() {
        return cate_id;
    }

    public int getCollectId() {
        return collectId;
    }

    public String getCollectName() {
        return collectName;
    }

    public int getComment() {
        return comment;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getEpisode() {
        return episode;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getPlayId() {
        return playId;
    }

    public float getPlaySpeed() {
        return playSpeed;
    }

    /**
     * Exact float comparison works here because 0.5, 1.5 and 2 are exactly representable; any
     * other speed, including the default 1.0 or 1.25, returns the fixed label string.
     */
    public String getPlaySpeedText(){
        String playSpeedText = "倍速";
        if (playSpeed == 0.5f){
            playSpeedText = "0.5X";
        }else if (playSpeed == 1.5f){
            playSpeedText = "1.5X";
        }else if (playSpeed == 2f){
            playSpeedText = "2.0X";
        }
        return playSpeedText;
    }

    public int getProgress() {
        return progress;
    }

    public float getRatio() {
        return ratio;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSubject_ids() {
        return subject_ids;
    }

    public int getSupport() {
        return support;
    }

    public int getTimeLong() {
        return timeLong;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserData() {
        // Wraps playId and title in corner brackets, e.g. playId 7 with title "Demo" gives 【7
        // Demo】; a null title appears as the text null.
        return "【" + playId + " " + title + "】";
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getViewType() {
        // The adId check comes first, so an entry with a non-empty adId returns 99 even when
        // sharedPlayerData is true; TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(getAdId())){
            return 99;
        }
        if (sharedPlayerData){
            return 2;
        }
        // With no adId and sharedPlayerData false, the type is 0.
        return 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field used by equals, which keeps the equals/hashCode contract.
        return Objects.hash(playId);
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isSharedPlayerData() {
        return sharedPlayerData;
    }

    public boolean isShowCollectBar() {
        return showCollectBar;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public void setCollectName(String collectName) {
        this.collectName = collectName;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDetailsView(boolean detailsView) {

    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }

    public void setPlaySpeed(float playSpeed) {
        // Changes the text from getPlaySpeedText only when the new value is exactly 0.5, 1.5 or 2.
        this.playSpeed = playSpeed;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setSharedPlayerData(boolean sharedPlayerData) {
        // Setting this true makes getViewType return 2, unless adId is non-empty.
        this.sharedPlayerData = sharedPlayerData;
    }

    public void setShowCollectBar(boolean showCollectBar) {
        this.showCollectBar = showCollectBar;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSubject_ids(String subject_ids) {
        this.subject_ids = subject_ids;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        // Shows the derived view type rather than the raw sharedPlayerData flag, so the log
        // reflects getViewType.
        return "VideoInfo{" +
                "playId=" + playId +
                ", infoId=" + infoId +
                ", adId=" + adId +
                ", title='" + title +
                "', duration='" + duration +
                "', progress='" + progress +
                "', viewType='" + getViewType() +
                "'}";
    }

    @Override
    public VideoInfo clone() {
        // Allocated up front so the catch branch has an object to fill if super.clone fails.
        VideoInfo info = new VideoInfo();
        try {
            // Object.clone makes a shallow field-by-field copy; String fields are shared, and
            // strings are immutable.
            info = (VideoInfo) super.clone();
        } catch (Throwable e) {
            // The fallback copies only the listed identity, author, layout and playback fields;
            // progress, counters, flags such as like or favorite, and isPlaying keep their initial
            // values in the copy.
            e.printStackTrace();
            info.setPlayId(getPlayId());
            info.setInfoId(getInfoId());
            info.setVideoId(getVideoId());
            info.setCollectId(getCollectId());
            info.setCollectName(getCollectName());

            info.setAuthor(getAuthor());
            info.setAuthorId(getAuthorId());
            info.setAuthorUrl(getAuthorUrl());

            info.setRatio(getRatio());
            info.setDuration(getDuration());
            info.setTitle(getTitle());
            info.setSharedPlayerData(isSharedPlayerData());

            info.setAdId(getAdId());
            info.setPlaySpeed(getPlaySpeed());
        }
        return info;
    }
}
