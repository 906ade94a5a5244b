/*
 * Models a response extending BaseBean whose data is a list of DataDTO entries. Each entry carries
 * a start value, type, text, color, font, position and the posting user's UserinfoDTO. All fields
 * are private with plain getters and setters, and the @SerializedName annotations show that Gson
 * maps JSON keys onto them, including capitalised keys such as "Certificate" and "IdCard". Nothing
 * here checks or converts values, and fields typed Object keep whatever JSON shape arrives.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DanMuListBean extends BaseBean {

    /**
     * Null until it is set or deserialised. getData returns the stored reference as is, and
     * setData stores the caller's list without copying, so later edits to that list show through
     * here.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * The int fields stay 0 when their key is missing or null. A numeric string such as "12"
         * is still read as an int, but a fraction or a non-numeric string makes parsing fail.
         */
        private int id;
        private int user_id;
        private int workId;
        private String videoId;
        private int start;
        private String type;
        private String txt;
        private String color;
        /**
         * position, x and y are typed Object, so Gson's default handling yields a Double for a
         * JSON number, a String, a Boolean, a List or a map, or null. Callers must check the
         * runtime type before using them.
         */
        private Object position;
        private String font;
        private Object x;
        private Object y;
        /**
         * Kept as a String here, while UserinfoDTO's create_time is an int. The two are separate
         * fields and are not converted into each other.
         */
        private String create_time;
        /**
         * Null when the entry has no userinfo object, so getUserinfo callers must check before
         * reading user fields.
         */
        private UserinfoDTO userinfo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getWorkId() {
            return workId;
        }

        public void setWorkId(int workId) {
            this.workId = workId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * Returns the raw deserialised value, so a number arrives as a Double, not an int.
         */
        public Object getPosition() {
            return position;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
        }

        public Object getX() {
            return x;
        }

        public void setX(Object x) {
            this.x = x;
        }

        public Object getY() {
            return y;
        }

        public void setY(Object y) {
            this.y = y;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns the nested object itself, so changes through its setters alter this entry.
         */
        public UserinfoDTO getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoDTO userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * Fields of the user attached to an entry, filled by Gson by field name apart from the
         * four annotated keys.
         */
        public static class UserinfoDTO {

            private int id;
            private String user_login;
            private String user_pass;
            private String user_nickname;
            private String company;
            private String user_email;
            private String user_url;
            private String avatar;
            private String signature;
            private int sex;
            private int birthday;
            private int user_type;
            private int user_status;
            private int create_time;
            private int gray_white;
            /**
             * delete_time and the other Object fields hold whatever JSON type the server sends,
             * including null, with no conversion.
             */
            private Object delete_time;
            private int is_sm;
            private int applysm_time;
            private Object is_sm_reason;
            private int is_qy;
            private Object applyqy_time;
            private Object is_qy_reason;
            private int user_coment;
            private Object comment_open_time;
            /**
             * The annotation makes "Certificate" the JSON key, so a lowercase "certificate" key
             * would leave this field null.
             */
            @SerializedName("Certificate")
            private String certificate;
            /**
             * Likewise only the key "IdCard" fills idCard.
             */
            @SerializedName("IdCard")
            private String idCard;
            private String license;
            private String province;
            private String city;
            private String realname;
            private String mobile;
            private String push_device_token;
            private String imei;
            private int coin;
            private int score;
            private int signtime;
            private int daily_balance;
            /**
             * balance is a String while coin, score and daily_balance are ints, so a balance value
             * is not checked as numeric when it is parsed.
             */
            private String balance;
            private Object more;
            private String unionid;
            private String ali_openid;
            private String ali_name;
            private String ali_img;
            private String user_activation_key;
            private String remark;
            /**
             * The keys "IdCard_img" and "IdCard_backimg" keep their capital letters, so only keys
             * with that exact case fill these two fields.
             */
            @SerializedName("IdCard_img")
            private String idCard_img;
            @SerializedName("IdCard_backimg")
            private String idCard_backimg;
            private String last_login_ip;
            private int likes;
            /**
             * Like the other int fields, last_login_time becomes 0 when the key is missing, which
             * callers cannot tell apart from a real 0.
             */
            private int last_login_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUser_login() {
                return user_login;
            }

            public void setUser_login(String user_login) {
                this.user_login = user_login;
            }

            public String getUser_pass() {
                return user_pass;
            }

            public void setUser_pass(String user_pass) {
                this.user_pass = user_pass;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getUser_email() {
                return user_email;
            }

            public void setUser_email(String user_email) {
                this.user_email = user_email;
            }

            public String getUser_url() {
                return user_url;
            }

            public void setUser_url(String user_url) {
                this.user_url = user_url;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getBirthday() {
                return birthday;
            }

            public void setBirthday(int birthday) {
                this.birthday = birthday;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public int getUser_status() {
                return user_status;
            }

            public void setUser_status(int user_status) {
                this.user_status = user_status;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public int getGray_white() {
                return gray_white;
            }

            public void setGray_white(int gray_white) {
                this.gray_white = gray_white;
            }

            public Object getDelete_time() {
                return delete_time;
            }

            public void setDelete_time(Object delete_time) {
                this.delete_time = delete_time;
            }

            public int getIs_sm() {
                return is_sm;
            }

            public void setIs_sm(int is_sm) {
                this.is_sm = is_sm;
            }

            public int getApplysm_time() {
                return applysm_time;
            }

            public void setApplysm_time(int applysm_time) {
                this.applysm_time = applysm_time;
            }

            public Object getIs_sm_reason() {
                return is_sm_reason;
            }

            public void setIs_sm_reason(Object is_sm_reason) {
                this.is_sm_reason = is_sm_reason;
            }

            public int getIs_qy() {
                return is_qy;
            }

            public void setIs_qy(int is_qy) {
                this.is_qy = is_qy;
            }

            public Object getApplyqy_time() {
                return applyqy_time;
            }

            public void setApplyqy_time(Object applyqy_time) {
                this.applyqy_time = applyqy_time;
            }

            public Object getIs_qy_reason() {
                return is_qy_reason;
            }

            public void setIs_qy_reason(Object is_qy_reason) {
                this.is_qy_reason = is_qy_reason;
            }

            public int getUser_coment() {
                return user_coment;
            }

            public void setUser_coment(int user_coment) {
                this.user_coment = user_coment;
            }

            public Object getComment_open_time() {
                return comment_open_time;
            }

            public void setComment_open_time(Object comment_open_time) {
                this.comment_open_time = comment_open_time;
            }

            public String getCertificate() {
                return certificate;
            }

            public void setCertificate(String certificate) {
                this.certificate = certificate;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPush_device_token() {
                return push_device_token;
            }

            public void setPush_device_token(String push_device_token) {
                this.push_device_token = push_device_token;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getSigntime() {
                return signtime;
            }

            public void setSigntime(int signtime) {
                this.signtime = signtime;
            }

            public int getDaily_balance() {
                return daily_balance;
            }

            public void setDaily_balance(int daily_balance) {
                this.daily_balance = daily_balance;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public Object getMore() {
                return more;
            }

            public void setMore(Object more) {
                this.more = more;
            }

            public String getUnionid() {
                return unionid;
            }

            public void setUnionid(String unionid) {
                this.unionid = unionid;
            }

            public String getAli_openid() {
                return ali_openid;
            }

            public void setAli_openid(String ali_openid) {
                this.ali_openid = ali_openid;
            }

            public String getAli_name() {
                return ali_name;
            }

            public void setAli_name(String ali_name) {
                this.ali_name = ali_name;
            }

            public String getAli_img() {
                return ali_img;
            }

            public void setAli_img(String ali_img) {
                this.ali_img = ali_img;
            }

            public String getUser_activation_key() {
                return user_activation_key;
            }

            public void setUser_activation_key(String user_activation_key) {
                this.user_activation_key = user_activation_key;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIdCard_img() {
                return idCard_img;
            }

            public void setIdCard_img(String idCard_img) {
                this.idCard_img = idCard_img;
            }

            public String getIdCard_backimg() {
                return idCard_backimg;
            }

            public void setIdCard_backimg(String idCard_backimg) {
                this.idCard_backimg = idCard_backimg;
            }

            public String getLast_login_ip() {
                return last_login_ip;
            }

            public void setLast_login_ip(String last_login_ip) {
                this.last_login_ip = last_login_ip;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getLast_login_time() {
                return last_login_time;
            }

            public void setLast_login_time(int last_login_time) {
                this.last_login_time = last_login_time;
            }
        }
    }
}
