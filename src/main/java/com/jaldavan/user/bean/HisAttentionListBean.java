/*
 * Carries a count and a list of recommended users, each with profile fields and a follow state
 * that starts false. Values are only stored and returned; nothing here derives one field from
 * another.
 */
package com.jaldavan.user.bean;

import java.util.List;

public class HisAttentionListBean {
    /**
     * Null until set, so getData().getRecommend() needs a null check at each step.
     */
    private DataBean data;

    public static class DataBean {
        /**
         * Stored apart from recommend; nothing keeps it equal to that list's size.
         */
        private int count;
        /**
         * getRecommend returns this list itself, so callers that change it change the bean.
         */
        private List<RecommendBean> recommend;

        public int getCount() {
            return this.count;
        }

        public List<RecommendBean> getRecommend() {
            return this.recommend;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }
    }

    /**
     * One recommended user. Unlike the follow-entry profile in AttentionListBean, it has no
     * is_follow or is_qy field.
     */
    public static class RecommendBean {
        private String avatar;
        private int fanscount;
        private int id;
        /**
         * Defaults to false, the opposite of the default in AttentionListBean's profile.
         * setAttention is the only code here that changes it.
         */
        private boolean isAttention;
        private int is_sm;
        private String mobile;
        private int sex;
        private int user_coment;
        private String user_nickname;
        private int videocount;

        public String getAvatar() {
            return this.avatar;
        }

        public int getFanscount() {
            return this.fanscount;
        }

        public int getId() {
            return this.id;
        }

        public int getIs_sm() {
            return this.is_sm;
        }

        public String getMobile() {
            return this.mobile;
        }

        public int getSex() {
            return this.sex;
        }

        public int getUser_coment() {
            return this.user_coment;
        }

        public String getUser_nickname() {
            return this.user_nickname;
        }

        public int getVideocount() {
            return this.videocount;
        }

        public boolean isAttention() {
            return this.isAttention;
        }

        public void setAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFanscount(int fanscount) {
            this.fanscount = fanscount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_sm(int is_sm) {
            this.is_sm = is_sm;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUser_coment(int user_coment) {
            this.user_coment = user_coment;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public void setVideocount(int videocount) {
            this.videocount = videocount;
        }
    }

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
