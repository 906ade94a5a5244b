/*
 * Response wrapper for a paged comment list, built on BaseBean, whose DataBean also builds the
 * request URLs for the following page.
 */
package com.jaldavan.common.comment.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

import app.config.AppUrls;

public class CommentModelBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int current_page;
        /**
         * Holds the comments of the current page only, while the paging counters describe the
         * whole set.
         */
        private List<FirstLevelBean> data;
        private int last_page;
        private int per_page;
        private int total;

        public int getCurrent_page() {
            return current_page;
        }

        public List<FirstLevelBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * Both URL builders add one to current_page after AppUrls.baseDomain and differ only in
         * the endpoint, so current_page 2 yields page=3. Neither compares against last_page, so on
         * the last page the URL still names the page after it.
         */
        public String getNextAlbumCommentPageUrl() {
            return AppUrls.baseDomain + "/api/user/Comments/getFilmComments?page=" + (current_page + 1);
        }

        public String getNextCommentPageUrl() {
            return AppUrls.baseDomain + "/api/user/Comments/getComments?page=" + (current_page + 1);
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<FirstLevelBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
