/*
 * Holds a play-info response in three parts: a request id, a VideoBase block of descriptive
 * metadata and a PlayInfoList that wraps the list of playable renditions. Renditions are reached
 * through getPlayInfoList().getPlayInfo(), and either level may be null, since no field is
 * initialised. Unlike the play-auth bean, every nested class here is static, so each can be
 * created without an enclosing instance.
 */
package com.jaldavan.common.bean;

import java.util.List;

public class AliyunPlayInfoBean {


    /**
     * The capitalised field names are kept as they are; the setters give their parameters
     * identical names and assign through this.
     */
    private String RequestId;
    private VideoBaseBean VideoBase;
    /**
     * A wrapper object rather than a list, so the renditions sit one level down under PlayInfo.
     */
    private PlayInfoListBean PlayInfoList;

    public String getRequestId() {
        return RequestId;
    }

    public VideoBaseBean getVideoBase() {
        return VideoBase;
    }

    public PlayInfoListBean getPlayInfoList() {
        return PlayInfoList;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public void setVideoBase(VideoBaseBean VideoBase) {
        this.VideoBase = VideoBase;
    }

    public void setPlayInfoList(PlayInfoListBean PlayInfoList) {
        this.PlayInfoList = PlayInfoList;
    }

    /**
     * Descriptive metadata only; every field, including Duration and CreationTime, is kept as a
     * String with no parsing or format check.
     */
    public static class VideoBaseBean {

        private String CoverURL;
        private String CreationTime;
        private String Duration;
        private String MediaType;
        private String OutputType;
        private String Status;
        private String Title;
        private String TranscodeMode;
        private String VideoId;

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

    public static class PlayInfoListBean {
        private List<PlayInfoBean> PlayInfo;

        /**
         * Returns the stored list itself, so changes made through it are seen by this bean.
         */
        public List<PlayInfoBean> getPlayInfo() {
            return PlayInfo;
        }

        public void setPlayInfo(List<PlayInfoBean> PlayInfo) {
            this.PlayInfo = PlayInfo;
        }
    }

    /**
     * One rendition: Width and Height are ints that read as 0 when never set, while Size and
     * Definition stay strings, so comparing sizes needs parsing first.
     */
    public static class PlayInfoBean {

        private int Width;
        private String PlayURL;
        private int Height;
        private String Size;
        private String Definition;
        private String Status;

        public int getWidth() {
            return Width;
        }

        public String getPlayURL() {
            return PlayURL;
        }

        public int getHeight() {
            return Height;
        }

        public String getSize() {
            return Size;
        }

        public String getDefinition() {
            return Definition;
        }

        public String getStatus() {
            return Status;
        }

        public void setWidth(int Width) {
            this.Width = Width;
        }

        public void setPlayURL(String PlayURL) {
            this.PlayURL = PlayURL;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public void setDefinition(String Definition) {
            this.Definition = Definition;
        }

        /**
         * The parameter is lowercase, so the unqualified assignment reaches the field Status;
         * renaming the parameter to Status would make it assign to itself and leave the field
         * unchanged.
         */
        public void setStatus(String status) {
            Status = status;
        }
    }
}
