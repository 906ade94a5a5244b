/*
 * Carries a list of live stream entries. The outer bean wraps a DataBean list of StreamItem, each
 * holding a cover, title, room id, push details and an optional PlayUrls with flv and hls
 * addresses. StreamItem adds two derived reads: getHls, which tolerates a missing PlayUrls, and
 * isLive, which turns the int live flag into a boolean.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

public class LiveStreamBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; there is no empty default.
         */
        private List<StreamItem> list;

        public List<StreamItem> getList() {
            return list;
        }

        public void setList(List<StreamItem> list) {
            this.list = list;
        }
    }

    public static class StreamItem {
        /**
         * cover, live, room_id and title have getters but no setters in this class.
         */
        private String cover;
        private int live;
        private PlayUrls play_urls;
        private String push_domain;
        private String push_time;
        private long room_id;
        private String stream;
        private String title;

        public String getCover() {
            return cover;
        }

        /**
         * Reads PlayUrls' private hls field directly, which Java allows because both classes are
         * nested in the same outer class. Returns null both when play_urls is null and when hls is
         * null, so the two cases look the same.
         */
        public String getHls() {
            return (play_urls != null) ? play_urls.hls : null;
        }

        public PlayUrls getPlay_urls() {
            return play_urls;
        }

        public String getPush_domain() {
            return push_domain;
        }

        public String getPush_time() {
            return push_time;
        }

        public long getRoom_id() {
            return room_id;
        }

        public String getStream() {
            return stream;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Only the value 1 counts as live: 0, 2 or -1 all give false.
         */
        public boolean isLive() {
            return live == 1;
        }

        public void setPlay_urls(PlayUrls play_urls) {
            this.play_urls = play_urls;
        }

        public void setPush_domain(String push_domain) {
            this.push_domain = push_domain;
        }

        public void setPush_time(String push_time) {
            this.push_time = push_time;
        }

        public void setStream(String stream) {
            this.stream = stream;
        }
    }

    public static class PlayUrls {
        private String flv;
        private String hls;

        public String getFlv() {
            return flv;
        }

        public String getHls() {
            return hls;
        }

        public void setFlv(String flv) {
            this.flv = flv;
        }

        public void setHls(String hls) {
            this.hls = hls;
        }
    }
}
