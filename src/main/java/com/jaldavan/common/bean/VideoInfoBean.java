/*
 * Mirrors a video info response. The top object holds a RequestId, a VideoBase block with title,
 * duration, cover and status details, and a PlayInfoList that wraps the list of PlayInfoBean
 * playback entries. A play URL is reached through
 * getPlayInfoList().getPlayInfo().get(i).getPlayURL(), and any step may return null if that part
 * was never set. Every member stores and returns values unchanged.
 */
package com.jaldavan.common.bean;

import java.util.List;

public class VideoInfoBean {

    /**
     * The fields keep capitalized names; if a mapper that binds by field name fills this object,
     * renaming them would break that binding.
     */
    private PlayInfoListBean PlayInfoList;
    private String RequestId;
    private VideoBaseBean VideoBase;

    public PlayInfoListBean getPlayInfoList() {
        return PlayInfoList;
    }

    public String getRequestId() {
        return RequestId;
    }

    public VideoBaseBean getVideoBase() {
        return VideoBase;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would only overwrite the parameter.
     */
    public void setPlayInfoList(PlayInfoListBean PlayInfoList) {
        this.PlayInfoList = PlayInfoList;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public void setVideoBase(VideoBaseBean VideoBase) {
        this.VideoBase = VideoBase;
    }

    /**
     * This extra wrapper level holds only the list, so an empty PlayInfo and a missing
     * PlayInfoList are different cases for callers.
     */
    public static class PlayInfoListBean {

        private List<PlayInfoBean> PlayInfo;

        public List<PlayInfoBean> getPlayInfo() {
            return PlayInfo;
        }

        public void setPlayInfo(List<PlayInfoBean> PlayInfo) {
            this.PlayInfo = PlayInfo;
        }
    }

    public static class PlayInfoBean {

        private String PlayURL;
        /**
         * Height and Width are ints that default to 0, while Size is a String, so Size must be
         * parsed before any numeric use.
         */
        private int Height;
        private String Status;
        private int Width;
        private String Size;
        /**
         * Definition and Status are free-form Strings, so picking an entry by definition means
         * comparing text.
         */
        private String Definition;

        public String getDefinition() {
            return Definition;
        }

        public int getHeight() {
            return Height;
        }

        public String getPlayURL() {
            return PlayURL;
        }

        public String getSize() {
            return Size;
        }

        public String getStatus() {
            return Status;
        }

        public int getWidth() {
            return Width;
        }

        public void setDefinition(String Definition) {
            this.Definition = Definition;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public void setPlayURL(String PlayURL) {
            this.PlayURL = PlayURL;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setWidth(int Width) {
            this.Width = Width;
        }
    }

    public static class VideoBaseBean {

        private String Title;
        /**
         * Duration and CreationTime are Strings rather than numbers or dates, so they need parsing
         * before arithmetic or comparison.
         */
        private String Duration;
        private String MediaType;
        private String VideoId;
        private String OutputType;
        private String CreationTime;
        private String CoverURL;
        /**
         * VideoBaseBean.Status is separate from each PlayInfoBean.Status, so reading one says
         * nothing about the other.
         */
        private String Status;
        private String TranscodeMode;

        public String getCoverURL() {
            return CoverURL;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public String getDuration() {
            return Duration;
        }

        public String getMediaType() {
            return MediaType;
        }

        public String getOutputType() {
            return OutputType;
        }

        public String getStatus() {
            return Status;
        }

        public String getTitle() {
            return Title;
        }

        public String getTranscodeMode() {
            return TranscodeMode;
        }

        public String getVideoId() {
            return VideoId;
        }

        public void setCoverURL(String CoverURL) {
            this.CoverURL = CoverURL;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }

        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public void setMediaType(String MediaType) {
            this.MediaType = MediaType;
        }

        public void setOutputType(String OutputType) {
            this.OutputType = OutputType;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTranscodeMode(String TranscodeMode) {
            this.TranscodeMode = TranscodeMode;
        }

        public void setVideoId(String VideoId) {
            this.VideoId = VideoId;
        }
    }



}
