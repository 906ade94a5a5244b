/*
 * Holds one page of video records as plain mutable state: the outer bean carries a VideoDataBean,
 * which pairs four paging counters with a list of DataDTO items, each holding the fields of one
 * video. Every member is a field with a getter and a setter that store and return values
 * unchanged, with no validation, copying or derived values, so whatever a caller sets is exactly
 * what later readers see. A new instance has null objects, zero numbers and a null list until
 * something is set.
 */
package com.jaldavan.user.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

public class VideoManagerBean extends BaseBean {

    /**
     * Null until setData is called; callers reaching into getData().getData() must handle both
     * this and the inner list being null.
     */
    private VideoDataBean data;

    public VideoDataBean getData() {
        return data;
    }

    public void setData(VideoDataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances exist without an outer VideoManagerBean and can be built
     * or set on their own.
     */
    public static class VideoDataBean {
        /**
         * The four counters are stored as given: nothing checks that current_page lies between 1
         * and last_page, that total matches the list's size, or that per_page bounds it, so a page
         * with current_page 3 and last_page 2 is kept as is.
         */
        private int current_page;
        private int last_page;
        private int per_page;
        private int total;

        /**
         * getData returns this same list object, not a copy, so changes made through it are seen
         * by every holder of this bean.
         */
        private List<DataDTO> data;

        /**
         * Getter and setter names keep the fields' underscores (getCurrent_page, not
         * getCurrentPage), so code that calls them by name must use these exact spellings.
         */
        public int getCurrent_page() {
            return current_page;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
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

        public void setData(List<DataDTO> data) {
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
         * One video record; like its parent it is a static nested class with no behaviour beyond
         * storing its thirty fields.
         */
        public static class DataDTO {
            /**
             * Counts such as playCount, favorite, support and comment are int, so the setters
             * accept nothing above 2,147,483,647; VideoManagerCardBean holds playCount as long
             * instead.
             */
            private int playCount;
            private int favorite;
            private int support;
            private int comment;
            /**
             * fm_h and last_comment are typed Object, so any value can be stored and readers must
             * check its runtime type before using it.
             */
            private Object fm_h;
            private Object last_comment;
            private String traceId;
            private String traceInfo;
            private String title;
            private int user_id;
            private int cate_id;
            private int city;
            /**
             * intro is a String here, while VideoManagerCardBean stores intro as an int, so a
             * value cannot move between the two without conversion.
             */
            private String intro;
            private int type;
            private int collect_id;
            private int orientation;
            private int is_gray;
            /**
             * publish_time and create_time are the only long fields in this class; all its other
             * numbers are int.
             */
            private long publish_time;
            private String ratio;
            /**
             * src and src_bak, like fm and fm_bak, are separate strings with no link kept between
             * them; nothing here chooses one over the other.
             */
            private String src;
            private String src_bak;
            private int status;
            /**
             * id is an int while video_id is a String; the two are independent and neither is
             * derived from the other.
             */
            private int id;
            private int time_long;
            private String fm;
            private String fm_bak;
            private String video_id;
            private int top;
            private int comment_type;
            private long create_time;

            public int getCate_id() {
                return cate_id;
            }

            public int getCity() {
                return city;
            }

            public int getCollect_id() {
                return collect_id;
            }

            public int getComment() {
                return comment;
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

            public String getFm_bak() {
                return fm_bak;
            }

            public Object getFm_h() {
                return fm_h;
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

            public Object getLast_comment() {
                return last_comment;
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

            public String getSrc() {
                return src;
            }

            public String getSrc_bak() {
                return src_bak;
            }

            public int getStatus() {
                return status;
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

            public int getTop() {
                return top;
            }

            public String getTraceId() {
                return traceId;
            }

            public String getTraceInfo() {
                return traceInfo;
            }

            public int getType() {
                return type;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setCate_id(int cate_id) {
                this.cate_id = cate_id;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public void setCollect_id(int collect_id) {
                this.collect_id = collect_id;
            }

            public void setComment(int comment) {
                this.comment = comment;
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

            public void setFm_bak(String fm_bak) {
                this.fm_bak = fm_bak;
            }

            public void setFm_h(Object fm_h) {
                this.fm_h = fm_h;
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

            public void setLast_comment(Object last_comment) {
                this.last_comment = last_comment;
            }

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

            public void setSrc(String src) {
                this.src = src;
            }

            public void setSrc_bak(String src_bak) {
                this.src_bak = src_bak;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public void setTop(int top) {
                this.top = top;
            }

            public void setTraceId(String traceId) {
                this.traceId = traceId;
            }

            public void setTraceInfo(String traceInfo) {
                this.traceInfo = traceInfo;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }
        }
    }
}
