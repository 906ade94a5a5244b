/*
 * Holds one page of the followed-users list: paging counters plus a list of follow entries, each
 * carrying a profile in a nested TuserinfoDTO. getNextPageUrl builds the address of the following
 * page from current_page. Every other member only stores and returns a value through a plain
 * getter and setter.
 */
package com.jaldavan.user.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

import app.config.AppUrls;

public class AttentionListBean {
    /**
     * Zero until set, in which case getNextPageUrl asks for page 1.
     */
    private int current_page;
    /**
     * Null until set. getData returns this same list, so changes a caller makes to it show up in
     * the bean.
     */
    private List<DataBean> data;
    /**
     * Not consulted by getNextPageUrl, so deciding whether a further page exists is left to the
     * code that reads both values.
     */
    private int last_page;
    private int per_page;
    private int total;

    public int getCurrent_page() {
        return this.current_page;
    }

    public List<DataBean> getData() {
        return this.data;
    }

    public int getLast_page() {
        return this.last_page;
    }

    /**
     * Appends current_page + 1 to the followed-users path under AppUrls.baseDomain. For example,
     * current_page 3 gives "...myfollowman?page=4". A current_page of Integer.MAX_VALUE would wrap
     * to a negative page number.
     */
    public String getNextPageUrl() {
        return AppUrls.baseDomain + "/api/user/Profile/myfollowman?page=" + (this.current_page + 1);
    }

    public int getPer_page() {
        return this.per_page;
    }

    public int getTotal() {
        return this.total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<DataBean> data) {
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

    /**
     * One follow record with its ids and a nested profile. Extending BaseCustomViewModel lets it
     * be passed wherever that type is expected.
     */
    public static class DataBean extends BaseCustomViewModel {
        private int create_time;
        private int from_id;
        private int id;
        private int to_id;
        /**
         * Null until set, and getTuserinfo returns it as is, so callers check for null before
         * reading the profile.
         */
        private TuserinfoDTO tuserinfo;
        private int update_time;

        public int getCreate_time() {
            return this.create_time;
        }

        public int getFrom_id() {
            return this.from_id;
        }

        public int getId() {
            return this.id;
        }

        public int getTo_id() {
            return this.to_id;
        }

        public TuserinfoDTO getTuserinfo() {
            return this.tuserinfo;
        }

        public int getUpdate_time() {
            return this.update_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTo_id(int to_id) {
            this.to_id = to_id;
        }

        public void setTuserinfo(TuserinfoDTO tuserinfo) {
            this.tuserinfo = tuserinfo;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        /**
         * Profile of the user in a follow entry, with counts, int flags and a follow state that is
         * held only in the object.
         */
        public static class TuserinfoDTO {
            private String avatar;
            private int fanscount;
            private int id;
            /**
             * A plain int copied in and out; nothing in this class ties it to isAttention.
             */
            private int is_follow;
            private int is_qy;
            private int is_sm;
            /**
             * Starts true, so an entry reads as followed until setAttention(false) is called. It
             * is independent of is_follow, and setAttention does not change that field.
             */
            private boolean isAttention = true;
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

            public int getIs_follow() {
                return this.is_follow;
            }

            public int getIs_qy() {
                return this.is_qy;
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

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public void setIs_qy(int is_qy) {
                this.is_qy = is_qy;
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
    }
}
