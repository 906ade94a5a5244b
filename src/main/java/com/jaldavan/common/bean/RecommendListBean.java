/*
 * Models a paged list of recommended items. The outer object holds one DataBean, whose
 * current_page and last_page describe paging and whose data list holds RecommendBean entries. Each
 * RecommendBean carries a nested CollectInfoBean, a list of TopicBean and a Userinfo object taken
 * from HomeVideoListBean. Each entry also derives a display view type from resource_type,
 * orientation and fm_arr. Every other member only stores and returns values, with no checks,
 * copies or defaults beyond Java's zero and null.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

/**
 * The top level holds a single DataBean, and getData returns null when it was never set, so
 * callers must check it before reading page fields.
 */
public class RecommendListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging wrapper: current_page and last_page are ints while per_page is kept as a String, so
     * any arithmetic with the page size needs a parse first.
     */
    public static class DataBean extends com.jaldavan.base.bean.BaseBean {
        private int current_page;
        /**
         * Rows of this page in the order they were set. setData stores the list by reference
         * without copying, so later changes a caller makes to that list show up here.
         */
        private List<RecommendBean> data;
        /**
         * Like current_page, this defaults to 0 when never set, so an unfilled DataBean reports
         * both pages as 0.
         */
        private int last_page;
        private String per_page;

        public int getCurrent_page() {
            return current_page;
        }

        public List<RecommendBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<RecommendBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }
    }

    /**
     * Holds collection details for one item. episode and video_num are Strings rather than
     * numbers, so they are compared or shown as text unless parsed.
     */
    public static class CollectInfoBean extends com.jaldavan.base.bean.BaseBean {
        private String collect_name;
        private String episode;
        private String video_num;

        public String getCollect_name() {
            return collect_name;
        }

        public String getEpisode() {
            return episode;
        }

        public String getVideo_num() {
            return video_num;
        }

        public void setCollect_name(String collect_name) {
            this.collect_name = collect_name;
        }

        public void setEpisode(String episode) {
            this.episode = episode;
        }

        public void setVideo_num(String video_num) {
            this.video_num = video_num;
        }
    }

    /**
     * Topic entry stored in RecommendBean.topic_list. Its id is a long, so it is not
     * interchangeable with the int id of RecommendBean.
     */
    public static class TopicBean extends com.jaldavan.base.bean.BaseBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One recommended entry. Ids and times mix widths: id and active_id are int while cate_id,
     * collect_id, user_id, create_time and publish_time are long, so copying a long into an int
     * field can truncate it.
     */
    public static class RecommendBean extends com.jaldavan.base.bean.BaseBean {
        private int active_id;
        private long cate_id;
        private int city;
        private long collect_id;
        private int comment;
        private int comment_num;
        private int comment_type;
        private long create_time;
        private int favorite;
        private String fm;
        /**
         * Besides resource_type and orientation, fm_arr is the only field getViewType inspects;
         * its size decides between view types 1 and 0.
         */
        private List<String> fm_arr;
        private String fm_bak;
        private String fm_h;
        private String gorse_id;
        private int id;
        private String intro;
        private int is_gray;
        private int orientation;
        private int playCount;
        private long publish_time;
        /**
         * ratio is kept as a String, so any numeric use needs parsing first.
         */
        private String ratio;
        private String scene_id;
        private int show_type;
        private int source;
        private int source_type;
        private String src;
        private String src_bak;
        private int status;
        private String subject_ids;
        private int support;
        /**
         * tags and subject_ids are single Strings, not lists; any splitting is left to callers.
         */
        private String tags;
        /**
         * time_long is an int here but a long in UserBean.UserVideoBean, so moving values between
         * them needs a cast.
         */
        private int time_long;
        private String title;
        private int top;
        private String trace_id;
        private String trace_info;
        private int type;
        private long user_id;
        /**
         * The Userinfo type is borrowed from HomeVideoListBean, so changes to that nested class
         * change what this entry exposes.
         */
        private HomeVideoListBean.DataBean.HomeCardBean.Userinfo userinfo;
        private String video_id;
        private String vvmd5;
        private CollectInfoBean collect_info;
        /**
         * topic_list and collect_info stay null until set, so readers must check them before
         * iterating or dereferencing.
         */
        private List<TopicBean> topic_list;
        /**
         * getViewType checks resource_type first; a value of 1 overrides every other field in
         * choosing the view type.
         */
        private int resource_type;

        public int getActive_id() {
            return active_id;
        }

        public long getCate_id() {
            return cate_id;
        }

        public int getCity() {
            return city;
        }

        public long getCollect_id() {
            return collect_id;
        }

        public CollectInfoBean getCollect_info() {
            return collect_info;
        }

        public int getComment() {
            return comment;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getComment_type() {
            return comment_type;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getFavorite() {
            return favorite;
        }

        public String getFm() {
            return fm;
        }

        public List<String> getFm_arr() {
            return fm_arr;
        }

        public String getFm_bak() {
            return fm_bak;
        }

        public String getFm_h() {
            return fm_h;
        }

        public String getGorse_id() {
            return gorse_id;
        }

        public int getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public int getIs_gray() {
            return is_gray;
        }

        public int getOrientation() {
            return orientation;
        }

        public int getPlayCount() {
            return playCount;
        }

        public long getPublish_time() {
            return publish_time;
        }

        public String getRatio() {
            return ratio;
        }

        public String getScene_id() {
            return scene_id;
        }

        public int getShow_type() {
            return show_type;
        }

        public int getSource() {
            return source;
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

        public String getTags() {
            return tags;
        }

        public int getTime_long() {
            return time_long;
        }

        public String getTitle() {
            return title;
        }

        public int getTop() {
            return top;
        }

        public List<TopicBean> getTopic_list() {
            return topic_list;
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

        public long getUser_id() {
            return user_id;
        }

        public HomeVideoListBean.DataBean.HomeCardBean.Userinfo getUserinfo() {
            return userinfo;
        }

        public String getVideo_id() {
            return video_id;
        }

        /**
         * Derived, not stored. When resource_type is 1 it returns 3 for orientation 0 and 2 for
         * any other orientation. Otherwise it returns 1 when fm_arr holds at least three entries,
         * and 0 when fm_arr is null or shorter. Example: resource_type 1 with orientation 0 gives
         * 3. resource_type 0 with four strings in fm_arr gives 1, and resource_type 0 with fm_arr
         * null gives 0.
         */
        public int getViewType() {
            if (resource_type == 1) {
                if (orientation == 0) {
                    return 3;
                } else {
                    return 2;
                }
            }
            // The null check must come first so that an entry without fm_arr falls through to 0
            // instead of throwing.
            if (fm_arr != null && fm_arr.size() >= 3) {
                return 1;
            } else {
                return 0;
            }
        }

        public int getResource_type() {
            return resource_type;
        }

        public String getVvmd5() {
            return vvmd5;
        }

        public void setActive_id(int active_id) {
            this.active_id = active_id;
        }

        public void setCate_id(long cate_id) {
            this.cate_id = cate_id;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setCollect_id(long collect_id) {
            this.collect_id = collect_id;
        }

        public void setCollect_info(CollectInfoBean collect_info) {
            this.collect_info = collect_info;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setComment_type(int comment_type) {
            this.comment_type = comment_type;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public void setFm(String fm) {
            this.fm = fm;
        }

        /**
         * Stores the list as given, so replacing or resizing it later changes what getViewType
         * returns for this entry.
         */
        public void setFm_arr(List<String> fm_arr) {
            this.fm_arr = fm_arr;
        }

        public void setFm_bak(String fm_bak) {
            this.fm_bak = fm_bak;
        }

        public void setFm_h(String fm_h) {
            this.fm_h = fm_h;
        }

        public void setGorse_id(String gorse_id) {
            this.gorse_id = gorse_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIs_gray(int is_gray) {
            this.is_gray = is_gray;
        }

        /**
         * getViewType consults orientation only when resource_type is 1, and any non-zero value
         * there yields view type 2.
         */
        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public void setPublish_time(long publish_time) {
            this.publish_time = publish_time;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        /**
         * Changing resource_type to or from 1 switches getViewType between the orientation-based
         * results and the fm_arr-based ones.
         */
        public void setResource_type(int resource_type) {
            this.resource_type = resource_type;
        }

        public void setScene_id(String scene_id) {
            this.scene_id = scene_id;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public void setSource(int source) {
            this.source = source;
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

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTime_long(int time_long) {
            this.time_long = time_long;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setTopic_list(List<TopicBean> topic_list) {
            this.topic_list = topic_list;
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

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public void setUserinfo(HomeVideoListBean.DataBean.HomeCardBean.Userinfo userinfo) {
            this.userinfo = userinfo;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setVvmd5(String vvmd5) {
            this.vvmd5 = vvmd5;
        }
    }
}
