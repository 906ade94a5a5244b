/*
 * Models a page of video cards. HomeVideoListBean wraps a DataBean whose paging counters and
 * ArrayList of HomeCardBean items come with an optional CollectInfoBean, and each card can nest a
 * CollectBean and a Userinfo. DataBean also builds request URLs from AppUrls.baseDomain. The
 * collect-detail, search and user-video variants append page=current_page+1, while the mini-video
 * and video-list variants use a fixed path with no page number. Because the paged variants read
 * only current_page, it must be set before they are called, or they ask for page 1.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.ArrayList;

import app.config.AppUrls;
import d5.c;
import app.audio.StringUtils;

public class HomeVideoListBean extends BaseBean {

    /**
     * Null until setData runs, so every DataBean read has to sit behind a null check on it.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not extend BaseBean, unlike the outer class and the DataBean classes of EllatiaListBean
     * and InformationListBean.
     */
    public static class DataBean {
        /**
         * All four counters are ints defaulting to 0, and only current_page feeds the URL builders
         * below.
         */
        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Null unless set; no getter here substitutes a default for it.
         */
        private CollectInfoBean collect_info;

        public CollectInfoBean getCollect_info() {
            return collect_info;
        }

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Starts as an empty list so getData is non-null by default, but setData can replace it
         * with null. The getter hands out this live list, so adding to the result changes the
         * bean.
         */
        private ArrayList<HomeCardBean> data = new ArrayList<>();

        public ArrayList<HomeCardBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * Example: current_page 3 gives collectdetail?page=4. The parentheses matter, because
         * without them + would join strings and give page=31. At Integer.MAX_VALUE the sum wraps
         * to a negative page number.
         */
        public String getNextCollectDetailPageUrl() {
            return AppUrls.baseDomain + "/api/portal/videos/collectdetail?page=" + (current_page+1);
        }

        /**
         * current_page is not among the arguments, so the page position is not encoded in this
         * result and repeated calls pass the same pieces.
         */
        public String getNextMiniPageUrl() {
            return StringUtils.concat(new StringBuilder(), AppUrls.baseDomain, "/api/portal/videos/minivideolist");
        }

        /**
         * Like getNextMiniPageUrl, built only from baseDomain and a fixed path, so beans at
         * different pages get the same value.
         */
        public String getNextPageUrl() {
            return StringUtils.concat(new StringBuilder(), AppUrls.baseDomain, "/api/portal/videos/videolist");
        }

        /**
         * Same page arithmetic as getNextCollectDetailPageUrl: with the default current_page of 0
         * it yields page=1.
         */
        public String getNextSearchPageUrl() {
            return AppUrls.baseDomain + "/api/portal/opensearch/result?page=" + (current_page + 1);
        }

        /**
         * Same pattern for the user video list: current_page 7 yields uservideos?page=8.
         */
        public String getNextUpperInfoPageUrl() {
            return AppUrls.baseDomain + "/api/user/public/uservideos?page=" + (current_page + 1);
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCollect_info(CollectInfoBean collect_info) {
            this.collect_info = collect_info;
        }

        /**
         * The paged URL methods read this value on every call and cache nothing, so a change here
         * shows in their next result.
         */
        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }


        /**
         * Stores the reference as given; passing null removes the empty default that data starts
         * with.
         */
        public void setData(ArrayList<HomeCardBean> data) {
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
         * Collection header shared by the whole page. Its numeric counters are ints defaulting to
         * 0, while id and user_id are Strings.
         */
        public static class CollectInfoBean {
            private String fm;
            private String id;
            private int is_favorite;
            /**
             * is_gray is a String while is_favorite is an int, so the two flags need different
             * comparisons.
             */
            private String is_gray;
            private int last_play_videoid;
            private int playCount;
            private String title;
            /**
             * The two episode counts are independent fields, and nothing checks that
             * updated_episodes stays at or below total_episodes.
             */
            private int total_episodes;
            private int updated_episodes;
            private String user_id;

            public String getFm() {
                return fm;
            }

            public String getId() {
                return id;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            public String getIs_gray() {
                return is_gray;
            }

            public int getLast_play_videoid() {
                return last_play_videoid;
            }

            public int getPlayCount() {
                return playCount;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal_episodes() {
                return total_episodes;
            }

            public int getUpdated_episodes() {
                return updated_episodes;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setFm(String fm) {
                this.fm = fm;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public void setIs_gray(String is_gray) {
                this.is_gray = is_gray;
            }

            public void setLast_play_videoid(int last_play_videoid) {
                this.last_play_videoid = last_play_videoid;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotal_episodes(int total_episodes) {
                this.total_episodes = total_episodes;
            }

            public void setUpdated_episodes(int updated_episodes) {
                this.updated_episodes = updated_episodes;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * One card in the list. Most fields are plain values, and the two nested objects,
         * collectInfo and userinfo, stay null unless set. Numeric-looking values are split between
         * ints and Strings, so check the type before comparing.
         */
        public static class HomeCardBean {
            private String adId;
            private String cate_id;
            private String city;
            /**
             * The annotation's string argument, collect_info, is not the field's Java name; the
             * getter and setter use collectInfo.
             */
            @c("collect_info")
            private CollectBean collectInfo;
            private int comment;
            private String create_time;
            private int episode;
            private int favorite;
            /**
             * fm and fm_bak are stored independently, as are src and src_bak. No getter here falls
             * back from one to the other when a value is null.
             */
            private String fm;
            private String fm_bak;
            /**
             * id is an int while video_id, user_id and the relate_ ids are Strings, so matching a
             * card by id and by video_id needs different comparisons.
             */
            private int id;
            private String intro;
            /**
             * The is_ flags are plain ints defaulting to 0. No method here turns them into
             * booleans, unlike LiveStreamBean.isLive.
             */
            private int is_favorite;
            private int is_follow;
            private int is_like;
            private int is_sm;
            private int orientation;
            private int playCount;
            private String publish_time;
            /**
             * Defaults to 0.0 when unset, and a float division by it then yields Infinity or NaN
             * rather than throwing.
             */
            private float ratio;
            private String relate_album_id;
            private String relate_collect_id;
            private int source_type;
            private String src;
            private String src_bak;
            private int status;
            /**
             * Held as one String, not a list; nothing in this class splits it.
             */
            private String subject_ids;
            private int support;
            /**
             * time_long is an int, but views is a String while playCount and videoCount are ints,
             * so ordering by views needs a parse.
             */
            private int time_long;
            private String title;
            /**
             * trace_id and trace_info are held as opaque Strings that no method in this class
             * reads or combines.
             */
            private String trace_id;
            private String trace_info;
            private int type;
            private String user_id;
            private Userinfo userinfo;
            private int videoCount;
            private String video_id;
            private String views;

            public String getAdId() {
                return adId;
            }

            public String getCate_id() {
                return cate_id;
            }

            public String getCity() {
                return city;
            }

            public CollectBean getCollectInfo() {
                return collectInfo;
            }

            public int getComment() {
                return comment;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getEpisode() {
                return episode;
            }

            public int getFavorite() {
                return favorite;
            }

            public String getFm() {
                return fm;
            }

            public String getFm_bak() {
                return fm_bak;
            }

            public int getId() {
                return id;
            }

            public String getIntro() {
                return intro;
            }

            public int getIs_favorite() {
                return is_favorite;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getIs_sm() {
                return is_sm;
            }

            public int getOrientation() {
                return orientation;
            }

            public int getPlayCount() {
                return playCount;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public float getRatio() {
                return ratio;
            }

            public String getRelate_album_id() {
                return relate_album_id;
            }

            public String getRelate_collect_id() {
                return relate_collect_id;
            }

            public int getSource_type() {
                return source_type;
            }

            public String getSrc() {
                return src;
            }

            public String getSrc_bak() {
                return src_bak;
            }

            public int getStatus() {
                return status;
            }

            public String getSubject_ids() {
                return subject_ids;
            }

            public int getSupport() {
                return support;
            }

            public int getTime_long() {
                return time_long;
            }

            public String getTitle() {
                return title;
            }

            public String getTrace_id() {
                return trace_id;
            }

            public String getTrace_info() {
                return trace_info;
            }

            public int getType() {
                return type;
            }

            public String getUser_id() {
                return user_id;
            }

            public Userinfo getUserinfo() {
                return userinfo;
            }

            public int getVideoCount() {
                return videoCount;
            }

            public String getVideo_id() {
                return video_id;
            }

            public String getViews() {
                return views;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCollectInfo(CollectBean collectInfo) {
                this.collectInfo = collectInfo;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setEpisode(int episode) {
                this.episode = episode;
            }

            public void setFavorite(int favorite) {
                this.favorite = favorite;
            }

            public void setFm(String fm) {
                this.fm = fm;
            }

            public void setFm_bak(String fm_bak) {
                this.fm_bak = fm_bak;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setIs_favorite(int is_favorite) {
                this.is_favorite = is_favorite;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public void setIs_sm(int is_sm) {
                this.is_sm = is_sm;
            }

            public void setOrientation(int orientation) {
                this.orientation = orientation;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public void setPublish_time(String publish_time) {
                this.publish_time = publish_time;
            }

            public void setRatio(float ratio) {
                this.ratio = ratio;
            }

            public void setRelate_album_id(String relate_album_id) {
                this.relate_album_id = relate_album_id;
            }

            public void setRelate_collect_id(String relate_collect_id) {
                this.relate_collect_id = relate_collect_id;
            }

            public void setSource_type(int source_type) {
                this.source_type = source_type;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public void setSrc_bak(String src_bak) {
                this.src_bak = src_bak;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSubject_ids(String subject_ids) {
                this.subject_ids = subject_ids;
            }

            public void setSupport(int support) {
                this.support = support;
            }

            public void setTime_long(int time_long) {
                this.time_long = time_long;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTrace_id(String trace_id) {
                this.trace_id = trace_id;
            }

            public void setTrace_info(String trace_info) {
                this.trace_info = trace_info;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Stores the reference, so one Userinfo passed to several cards is shared by all of
             * them.
             */
            public void setUserinfo(Userinfo userinfo) {
                this.userinfo = userinfo;
            }

            public void setVideoCount(int videoCount) {
                this.videoCount = videoCount;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public void setViews(String views) {
                this.views = views;
            }

            /**
             * Collection reference for a single card. Three fields carry annotations whose strings
             * (collect_id, collect_name, video_num) differ from their Java names, while episode
             * has none.
             */
            public static class CollectBean {
                @c("collect_id")
                private int collectId;
                @c("collect_name")
                private String collectName;
                private int episode;
                @c("video_num")
                private int videoNum;

                public int getCollectId() {
                    return collectId;
                }

                public String getCollectName() {
                    return collectName;
                }

                public int getEpisode() {
                    return episode;
                }

                public int getVideoNum() {
                    return videoNum;
                }

                public void setCollectId(int collectId) {
                    this.collectId = collectId;
                }

                public void setCollectName(String collectName) {
                    this.collectName = collectName;
                }

                public void setEpisode(int episode) {
                    this.episode = episode;
                }

                public void setVideoNum(int videoNum) {
                    this.videoNum = videoNum;
                }
            }

            /**
             * Author details for a card. is_qy, is_sm, likes and sex are ints defaulting to 0 and
             * the rest are Strings. Both id and user_id are held, with neither derived from the
             * other.
             */
            public static class Userinfo {
                private String avatar;
                private String birthday;
                private String id;
                private int is_qy;
                private int is_sm;
                private int likes;
                /**
                 * mobile and birthday are raw Strings with no format check.
                 */
                private String mobile;
                private int sex;
                private String signature;
                private String user_id;
                private String user_login;
                private String user_nickname;
                private String user_url;


                public String getAvatar() {
                    return avatar;
                }

                public String getBirthday() {
                    return birthday;
                }

                public String getId() {
                    return id;
                }

                public int getIs_qy() {
                    return is_qy;
                }

                public int getIs_sm() {
                    return is_sm;
                }

                public int getLikes() {
                    return likes;
                }

                public String getMobile() {
                    return mobile;
                }

                public int getSex() {
                    return sex;
                }

                public String getSignature() {
                    return signature;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getUser_login() {
                    return user_login;
                }

                public String getUser_nickname() {
                    return user_nickname;
                }

                public String getUser_url() {
                    return user_url;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIs_qy(int is_qy) {
                    this.is_qy = is_qy;
                }

                public void setIs_sm(int is_sm) {
                    this.is_sm = is_sm;
                }

                public void setLikes(int likes) {
                    this.likes = likes;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public void setSignature(String signature) {
                    this.signature = signature;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public void setUser_login(String user_login) {
                    this.user_login = user_login;
                }

                public void setUser_nickname(String user_nickname) {
                    this.user_nickname = user_nickname;
                }

                public void setUser_url(String user_url) {
                    this.user_url = user_url;
                }
            }
        }
    }
}
