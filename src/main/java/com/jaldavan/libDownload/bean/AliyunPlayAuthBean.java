/*
 * Response wrapper with a numeric code, a message and a payload carrying a play-auth string plus
 * metadata for one video. The three levels nest as inner classes, so a caller walks getData, then
 * getVideoMeta, to reach cover, duration, status, title and video id. Every field is private with
 * a plain getter and setter and stays null or 0 until set.
 */
package com.jaldavan.libDownload.bean;

public class AliyunPlayAuthBean {

    private int code;
    private PlayAuthBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public PlayAuthBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(PlayAuthBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing AliyunPlayAuthBean
     * instance.
     */
    public class PlayAuthBean {

        /**
         * Field names here start with a capital letter, unlike those of the outer class, and the
         * accessors add only the get or set prefix.
         */
        private String PlayAuth;
        private VideoMetaBean VideoMeta;

        public String getPlayAuth() {
            return PlayAuth;
        }

        public VideoMetaBean getVideoMeta() {
            return VideoMeta;
        }

        public void setPlayAuth(String PlayAuth) {
            this.PlayAuth = PlayAuth;
        }

        public void setVideoMeta(VideoMetaBean VideoMeta) {
            this.VideoMeta = VideoMeta;
        }

        public class VideoMetaBean {

            private String CoverURL;
            /**
             * Duration is held as text, not as a number.
             */
            private String Duration;
            private String Status;
            private String Title;
            private String VideoId;

            public String getCoverURL() {
                return CoverURL;
            }

            public String getDuration() {
                return Duration;
            }

            public String getStatus() {
                return Status;
            }

            public String getTitle() {
                return Title;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setCoverURL(String CoverURL) {
                this.CoverURL = CoverURL;
            }

            public void setDuration(String Duration) {
                this.Duration = Duration;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setVideoId(String VideoId) {
                this.VideoId = VideoId;
            }
        }
    }
}
