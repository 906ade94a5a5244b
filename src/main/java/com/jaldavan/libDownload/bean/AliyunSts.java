/*
 * Response wrapper with a numeric code, a message and a payload of credentials: access key id, key
 * secret, security token and expiration, plus a video id. Callers reach the credentials through
 * getData, and each field is private with a plain getter and setter.
 */
package com.jaldavan.libDownload.bean;

public class AliyunSts {

    private int code;
    private StsBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public StsBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(StsBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing AliyunSts instance; getData
     * returns null until setData is called.
     */
    public class StsBean {

        private String accessKeyId;
        private String accessKeySecret;
        /**
         * Expiration is kept as a string, and nothing here parses or compares it.
         */
        private String expiration;
        private String securityToken;
        private String videoId;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
