/*
 * Holds a response that carries its own code and message plus a play-auth string and one video's
 * metadata, nested as data, then PlayAuth, then VideoMeta. It does not extend BaseBean, so
 * handleCommonData's BaseBean reading does not apply to it.
 */
package com.jaldavan.common.bean;

public class AliyunPlayAuthBean {


    private int code;
    private String message;
    private PlayAuthBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PlayAuthBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(PlayAuthBean data) {
        this.data = data;
    }

    /**
     * An inner, not static, class: each instance keeps a reference to an AliyunPlayAuthBean, so
     * code must create it as outer.new PlayAuthBean(), and VideoMetaBean likewise needs a
     * PlayAuthBean.
     */
    public class PlayAuthBean {

        /**
         * Field names start with a capital letter, so any binding by field name must use these
         * exact keys; the setter parameters shadow them and are assigned through this.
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

            private String Status;
            private String VideoId;
            private String Title;
            private String CoverURL;
            /**
             * Duration is kept as text, so callers must parse it themselves.
             */
            private String Duration;

            public String getStatus() {
                return Status;
            }

            public String getVideoId() {
                return VideoId;
            }

            public String getTitle() {
                return Title;
            }

            public String getCoverURL() {
                return CoverURL;
            }

            public String getDuration() {
                return Duration;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setVideoId(String VideoId) {
                this.VideoId = VideoId;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setCoverURL(String CoverURL) {
                this.CoverURL = CoverURL;
            }

            public void setDuration(String Duration) {
                this.Duration = Duration;
            }
        }
    }
}
