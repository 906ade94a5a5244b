/*
 * Wraps a version record in data next to BaseBean's code and message; every member is a plain
 * accessor, so any decision about what to do with the record is left to callers.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

public class AppVersionBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flags such as has_update, force_update and is_ignorable are ints, not booleans, so callers
     * compare them with numbers, and an unset flag reads as 0.
     */
    public static class DataBean {

        private int has_update;
        private String version_name;
        /**
         * version_code and version_min are ints while version_name is free text, so only the ints
         * can be compared numerically.
         */
        private int version_code;
        private String update_content;
        /**
         * url is stored and returned unchanged; unlike the album image paths, it is not passed
         * through resolveVodUrl.
         */
        private String url;
        /**
         * size is a long and md5 a String, both stored as given; nothing here checks either
         * against downloaded data.
         */
        private long size;
        private String md5;
        private int force_update;
        private int is_ignorable;
        /**
         * channel has no default, so getChannel returns null when it was never set.
         */
        private String channel;
        private int version_min;

        public String getChannel() {
            return channel;
        }

        public int getForce_update() {
            return force_update;
        }

        public int getHas_update() {
            return has_update;
        }

        public int getIs_ignorable() {
            return is_ignorable;
        }

        public String getMd5() {
            return md5;
        }

        public long getSize() {
            return size;
        }

        public String getUpdate_content() {
            return update_content;
        }

        public String getUrl() {
            return url;
        }

        public int getVersion_code() {
            return version_code;
        }

        public int getVersion_min() {
            return version_min;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setForce_update(int force_update) {
            this.force_update = force_update;
        }

        public void setHas_update(int has_update) {
            this.has_update = has_update;
        }

        public void setIs_ignorable(int is_ignorable) {
            this.is_ignorable = is_ignorable;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUpdate_content(String update_content) {
            this.update_content = update_content;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public void setVersion_min(int version_min) {
            this.version_min = version_min;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }
    }
}
