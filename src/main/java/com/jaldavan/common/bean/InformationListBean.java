/*
 * Describes a cursor-paged list of information items. The outer bean wraps a DataBean holding an
 * int cursor, a refresh flag and a list of InformationBean, each of which can carry a UserBean
 * with the author's avatar, id and nickname. The one behaviour beyond plain storage is
 * DataBean.getList, which never returns null.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 资讯数据列表bean
 */
public class InformationListBean extends BaseBean {


    /**
     * Null until setData runs, so check it before calling getList.
     */
    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends BaseBean {

        /**
         * An int defaulting to 0 and stored as given; nothing here advances it.
         */
        private int cursor;
        private List<InformationBean> list;
        private boolean refresh;

        public int getCursor() {
            return cursor;
        }

        /**
         * When list is null, creates an empty ArrayList and stores it, so later calls return that
         * same instance and items added to it stay in the bean. After setList(null), the next call
         * creates a fresh empty list.
         */
        public List<InformationBean> getList() {
            if(list==null){
                list = new ArrayList<>();
            }
            return list;
        }

        public boolean isRefresh() {
            return refresh;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public void setList(List<InformationBean> list) {
            this.list = list;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }
    }

    public static class UserBean extends BaseBean {

        private String avatar;
        private String user_id;
        private String user_nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }


    public static class InformationBean extends BaseBean {

        private String item_id;
        private String title;
        private String summary;
        private String fm;
        /**
         * A long here, unlike the String create_time fields elsewhere in this package, so it can
         * be compared as a number directly.
         */
        private long create_time;
        /**
         * author_id and userinfo's user_id are stored separately, and nothing keeps them equal.
         */
        private String author_id;
        private UserBean userinfo;

        public String getAuthor_id() {
            return author_id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getFm() {
            return fm;
        }

        public String getItem_id() {
            return item_id;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public UserBean getUserinfo() {
            return userinfo;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setFm(String fm) {
            this.fm = fm;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserinfo(UserBean userinfo) {
            this.userinfo = userinfo;
        }
    }


}
