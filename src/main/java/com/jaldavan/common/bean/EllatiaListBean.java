/*
 * Holds one page of a list of EllatiaBean records. The outer bean carries a single DataBean, which
 * pairs paging counters (current page, last page, page size, total) with that page's items. Every
 * member is a plain field with a getter and setter, with no defaults, checks or derived values. As
 * a result, getData and DataBean.getData return null until something sets them.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

public class EllatiaListBean extends BaseBean {


    /**
     * Null until setData runs, so callers must check it before reading any paging field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counters are stored as given and never checked against each other, so current_page can
     * exceed last_page if the values say so.
     */
    public static class DataBean extends BaseBean {

        private int current_page;
        private int last_page;
        /**
         * per_page is a String while the other counters are ints, so any arithmetic with it needs
         * a parse first. HomeVideoListBean keeps its page size as an int instead.
         */
        private String per_page;
        private int total;
        /**
         * Unlike HomeVideoListBean.DataBean, no empty list is created here, so this stays null
         * when nothing is set.
         */
        private List<EllatiaBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<EllatiaBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<EllatiaBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * One list entry. The counts episodes, favorite and play_num are ints that default to 0 when
     * unset, while daily_heat and create_time are kept as Strings.
     */
    public static class EllatiaBean extends BaseBean {

        private String albumid;
        private String create_time;
        private String daily_heat;
        private int episodes;
        private int favorite;
        private String fm;
        private int play_num;
        private String tags;
        private String title;
        private String user_id;

        public String getAlbumid() {
            return albumid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDaily_heat() {
            return daily_heat;
        }

        public int getEpisodes() {
            return episodes;
        }

        public int getFavorite() {
            return favorite;
        }

        public String getFm() {
            return fm;
        }

        public int getPlay_num() {
            return play_num;
        }

        public String getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_id() {
            return user_id;
        }


        public void setAlbumid(String albumid) {
            this.albumid = albumid;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDaily_heat(String daily_heat) {
            this.daily_heat = daily_heat;
        }

        public void setEpisodes(int episodes) {
            this.episodes = episodes;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public void setFm(String fm) {
            this.fm = fm;
        }

        public void setPlay_num(int play_num) {
            this.play_num = play_num;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
