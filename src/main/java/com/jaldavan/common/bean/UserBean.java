/*
 * Holds one user's profile and account fields together with a list of that user's videos in the
 * nested UserVideoBean. Unlike several beans in this package it does not extend BaseBean, and it
 * has no logic: every getter returns the stored value and every setter replaces it. Counts, dates
 * and ids use mixed types (create_time as String, birthday as long, follows as long, fan_count as
 * int), so callers must do any conversion between them.
 */
package com.jaldavan.common.bean;

import java.util.List;

public class UserBean {

    /**
     * id is an int here, whereas UserVideoBean.user_id is a String, so matching videos to this
     * user needs a conversion.
     */
    private int id;
    /**
     * is_qy, is_sm, is_follow and user_status are ints with no meaning applied in this class, and
     * they default to 0.
     */
    private int is_qy;
    private String user_login;
    private String user_nickname;
    /**
     * user_type is a String, unlike the int flags, so it must be compared as text.
     */
    private String user_type;
    private int coin;
    private int score;//积分
    private String sex;
    private String mobile;
    /**
     * city and country are Strings while area is an Object, so the location fields are read in
     * different ways.
     */
    private String city;//城市
    private String country;//国家
    private String user_url;// 	网址
    private String user_email;//用户email
    private String user_pass;// 	密码
    private int user_status;
    private String create_time;//注册时间
    private String last_login_time;//最后登录时间
    private String avatar;//	用户头像地址
    private String cover;//用户封面地址
    private long follows;//我关注的数量
    private long byfollows;//关注我的人数
    /**
     * area is typed Object, so it can hold a value of any shape; callers must check its runtime
     * type before casting.
     */
    private Object area;//所在地
    private String signature;//个性签名
    private String job;//职业
    private String university;//大学
    private String library;
    private String actionUrl;
    private String IdCard;//身份证号码
    private int is_sm;
    private String description;
    /**
     * nickname is separate from user_nickname, and neither getter falls back to the other, so one
     * may be null while the other is set.
     */
    private String nickname;
    /**
     * birthday, registDate and releaseDate are longs that default to 0 when never set, while
     * create_time and last_login_time are kept as Strings.
     */
    private long birthday;
    private long registDate;
    private long releaseDate;

    private String remark;

    /**
     * fan_count is an int while follows and byfollows are longs, so summing or comparing them
     * mixes widths.
     */
    private int fan_count;//粉丝数量
    /**
     * daily_balance and balance are Strings, while coin and score are ints; no arithmetic on them
     * happens here.
     */
    private String daily_balance;
    private String balance;

    /**
     * is_follow (an int) and followed (a boolean) are independent fields, so setting one does not
     * update the other.
     */
    private int is_follow;//我是否关注了
    private boolean followed;
    private boolean ifPgc;
    private boolean expert;
    private boolean limitVideoOpen;
    /**
     * video is public, so it can be assigned directly as well as through setVideo. getVideo
     * returns the same list reference, which is null until assigned.
     */
    public List<UserVideoBean> video;


    public String getActionUrl() {
        return actionUrl;
    }

    public Object getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBalance() {
        return balance;
    }

    public long getBirthday() {
        return birthday;
    }

    public long getByfollows() {
        return byfollows;
    }

    public String getCity() {
        return city;
    }

    public int getCoin() {
        return coin;
    }

    public String getCountry() {
        return country;
    }

    public String getCover() {
        return cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDaily_balance() {
        return daily_balance;
    }

    public String getDescription() {
        return description;
    }

    public int getFan_count() {
        return fan_count;
    }

    public long getFollows() {
        return follows;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return IdCard;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_qy() {
        return is_qy;
    }

    public int getIs_sm() {
        return is_sm;
    }

    public String getJob() {
        return job;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public String getLibrary() {
        return library;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRegistDate() {
        return registDate;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public String getRemark() {
        return remark;
    }

    public int getScore() {
        return score;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getUniversity() {
        return university;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_login() {
        return user_login;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_pass() {
        return user_pass;
    }

    public int getUser_status() {
        return user_status;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getUser_url() {
        return user_url;
    }

    public List<UserVideoBean> getVideo() {
        return video;
    }

    /**
     * The boolean fields use is-prefixed getters, so ifPgc is read through isIfPgc.
     */
    public boolean isExpert() {
        return expert;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isIfPgc() {
        return ifPgc;
    }

    public boolean isLimitVideoOpen() {
        return limitVideoOpen;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setByfollows(long byfollows) {
        this.byfollows = byfollows;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDaily_balance(String daily_balance) {
        this.daily_balance = daily_balance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpert(boolean expert) {
        this.expert = expert;
    }

    public void setFan_count(int fan_count) {
        this.fan_count = fan_count;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setFollows(long follows) {
        this.follows = follows;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        // The field name is capitalized, so the lowercase parameter does not shadow it, and the
        // assignment works without this.
        IdCard = idCard;
    }

    public void setIfPgc(boolean ifPgc) {
        this.ifPgc = ifPgc;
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

    public void setJob(String job) {
        this.job = job;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setLibrary(String library) {
        this.library = library;
    }

    public void setLimitVideoOpen(boolean limitVideoOpen) {
        this.limitVideoOpen = limitVideoOpen;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegistDate(long registDate) {
        this.registDate = registDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_pass(String user_pass) {
        this.user_pass = user_pass;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setUser_url(String user_url) {
        this.user_url = user_url;
    }

    /**
     * Stores the caller's list by reference without copying, so later changes to that list are
     * visible through getVideo.
     */
    public void setVideo(List<UserVideoBean> video) {
        this.video = video;
    }

    /**
     * One video of the user. Its ids and publish_time are Strings while time_long is a long,
     * unlike RecommendBean, which uses numeric ids and times.
     */
    public static class UserVideoBean {
        private String id;
        private String video_id;
        private String user_id;
        private String title;
        private String publish_time;
        private String fm;
        /**
         * time_long defaults to 0 when never set, which cannot be told apart from a real zero.
         */
        private long time_long;

        public String getFm() {
            return fm;
        }

        public String getId() {
            return id;
        }

        /**
         * publish_time is returned as the raw String, and any date parsing is left to the caller.
         */
        public String getPublish_time() {
            return publish_time;
        }

        public long getTime_long() {
            return time_long;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setFm(String fm) {
            this.fm = fm;
        }

        /**
         * setId takes a String here, unlike UserBean.setId, which takes an int.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public void setTime_long(long time_long) {
            this.time_long = time_long;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }
    }


}
