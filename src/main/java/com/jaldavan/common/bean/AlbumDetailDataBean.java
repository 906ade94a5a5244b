/*
 * Holds one album's detail record: identity, tracking and counter fields, descriptive text, image
 * paths and a list of episodes, each of which can carry several alternative play addresses. Most
 * members are plain getters and setters, but a few derive their result. getVod_id falls back to
 * id, and getVod_pic and getVod_pic_slide pass the stored path through
 * AppContextHolder.resolveVodUrl. getCoverUrl chooses between the two images, and
 * getVideoTitleForHistory joins two titles. For each episode, getPlayUrlBySource picks among the
 * entries in playurls by a source name and otherwise falls back to the single playurl.
 */
package com.jaldavan.common.bean;

import android.text.TextUtils;

import app.config.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailDataBean {

    /**
     * Returned by getVod_id whenever vod_id is null or empty, so a record filled only with id
     * still yields an identifier.
     */
    private String id;
    private String trace_info;
    private String trace_id;
    private String scene_id;
    private int type;
    private int type_id;
    private int is_new;
    private int is_favorite;
    private String video_title;
    private long comment;
    private long favorite;

    /**
     * The getter substitutes id when this is null or empty, so setVod_id followed by getVod_id is
     * not always a round trip.
     */
    private String vod_id;
    private String vod_name;
    private String vod_class;

    /**
     * Stored as given; getVod_pic returns it only after AppContextHolder.resolveVodUrl, and
     * getCoverUrl starts from that resolved form.
     */
    private String vod_pic;
    /**
     * Stored as given; getCoverUrl tests this raw value for emptiness and for a ".gif" substring
     * before returning its resolved form.
     */
    private String vod_pic_slide;

    private String vod_remarks;
    private String vod_actor;
    private String vod_director;
    private String vod_content;
    private String vod_lang;
    private String vod_year;

    private String vod_area;
    private String vod_version;
    private String vod_score;
    private String vod_blurb;
    private int vod_copyright;
    private int vod_isend;

    private int vod_is_vip;
    private int vod_multiaudio;
    private String vod_3d_format;

    private String vod_jumpurl;
    private String vod_sub;
    private int vod_ver;

    private String vod_play_url;
    /**
     * Nothing initialises this list, so it is null until set and callers that iterate it must
     * check first.
     */
    private List<VideoEpisodeInfoBean> vod_play_arr;

    public long getComment() {
        return comment;
    }

    /**
     * Starts from the resolved vod_pic and switches to the resolved vod_pic_slide only when the
     * raw slide path is non-empty and contains no ".gif". Example: vod_pic "a.jpg" with
     * vod_pic_slide "b.gif" returns the resolved "a.jpg". With vod_pic_slide "b.jpg" it returns
     * the resolved "b.jpg". With vod_pic_slide null or "" it returns the resolved vod_pic.
     */
    public String getCoverUrl() {
        String cover = getVod_pic();
        // The test reads the raw field while the returned value is resolved, so the choice does
        // not depend on what resolveVodUrl produces; contains is case-sensitive, so ".GIF" does
        // not match.
        if (!TextUtils.isEmpty(vod_pic_slide) && !vod_pic_slide.contains(".gif")) {
            cover = getVod_pic_slide();
        }
        return cover;
    }

    public long getFavorite() {
        return favorite;
    }

    public String getId() {
        return id;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getScene_id() {
        return scene_id;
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

    public int getType_id() {
        return type_id;
    }

    /**
     * Joins vod_name and video_title with no separator when video_title is non-empty, and
     * otherwise returns vod_name alone. Example: "Show" and " 3" give "Show 3", while a null or ""
     * video_title gives "Show". If vod_name is null and video_title is "x", Java string
     * concatenation yields "nullx".
     */
    public String getVideoTitleForHistory() {
        String videoTitle = vod_name;
        if (!TextUtils.isEmpty(video_title)) {
            videoTitle = vod_name + video_title;
        }
        return videoTitle;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getVod_3d_format() {
        return vod_3d_format;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public String getVod_area() {
        return vod_area;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }

    public String getVod_class() {
        return vod_class;
    }

    public String getVod_content() {
        return vod_content;
    }

    public int getVod_copyright() {
        return vod_copyright;
    }

    public String getVod_director() {
        return vod_director;
    }

    /**
     * Prefers vod_id and falls back to id when vod_id is null or empty; when both are empty, id is
     * returned as it is, possibly null.
     */
    public String getVod_id() {
        if (TextUtils.isEmpty(vod_id)) {
            return id;
        }
        return vod_id;
    }

    public int getVod_is_vip() {
        return vod_is_vip;
    }

    public int getVod_isend() {
        return vod_isend;
    }

    public String getVod_jumpurl() {
        return vod_jumpurl;
    }

    public String getVod_lang() {
        return vod_lang;
    }

    public int getVod_multiaudio() {
        return vod_multiaudio;
    }

    public String getVod_name() {
        return vod_name;
    }

    /**
     * Returns vod_pic after AppContextHolder.resolveVodUrl rather than the stored string, so a
     * value set here may not read back unchanged; getCoverUrl relies on this resolved form.
     */
    public String getVod_pic() {
        return AppContextHolder.resolveVodUrl(vod_pic);
    }

    /**
     * Applies the same resolution as getVod_pic to vod_pic_slide; getCoverUrl calls it only after
     * checking the raw field.
     */
    public String getVod_pic_slide() {
        return AppContextHolder.resolveVodUrl(vod_pic_slide);
    }

    public List<VideoEpisodeInfoBean> getVod_play_arr() {
        return vod_play_arr;
    }

    public String getVod_play_url() {
        return vod_play_url;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public String getVod_score() {
        return vod_score;
    }

    public String getVod_sub() {
        return vod_sub;
    }

    public int getVod_ver() {
        return vod_ver;
    }

    public String getVod_version() {
        return vod_version;
    }

    public String getVod_year() {
        return vod_year;
    }

    public void setComment(long comment) {
        this.comment = comment;
    }

    public void setFavorite(long favorite) {
        this.favorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setScene_id(String scene_id) {
        this.scene_id = scene_id;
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

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public void setVod_3d_format(String vod_3d_format) {
        this.vod_3d_format = vod_3d_format;
    }

    public void setVod_actor(String vod_actor) {
        this.vod_actor = vod_actor;
    }

    public void setVod_area(String vod_area) {
        this.vod_area = vod_area;
    }

    public void setVod_blurb(String vod_blurb) {
        this.vod_blurb = vod_blurb;
    }

    public void setVod_class(String vod_class) {
        this.vod_class = vod_class;
    }

    public void setVod_content(String vod_content) {
        this.vod_content = vod_content;
    }

    public void setVod_copyright(int vod_copyright) {
        this.vod_copyright = vod_copyright;
    }

    public void setVod_director(String vod_director) {
        this.vod_director = vod_director;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    public void setVod_is_vip(int vod_is_vip) {
        this.vod_is_vip = vod_is_vip;
    }

    public void setVod_isend(int vod_isend) {
        this.vod_isend = vod_isend;
    }

    public void setVod_jumpurl(String vod_jumpurl) {
        this.vod_jumpurl = vod_jumpurl;
    }

    public void setVod_lang(String vod_lang) {
        this.vod_lang = vod_lang;
    }

    public void setVod_multiaudio(int vod_multiaudio) {
        this.vod_multiaudio = vod_multiaudio;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    public void setVod_pic_slide(String vod_pic_slide) {
        this.vod_pic_slide = vod_pic_slide;
    }

    public void setVod_play_arr(List<VideoEpisodeInfoBean> vod_play_arr) {
        this.vod_play_arr = vod_play_arr;
    }

    public void setVod_play_url(String vod_play_url) {
        this.vod_play_url = vod_play_url;
    }

    public void setVod_remarks(String vod_remarks) {
        this.vod_remarks = vod_remarks;
    }

    public void setVod_score(String vod_score) {
        this.vod_score = vod_score;
    }

    public void setVod_sub(String vod_sub) {
        this.vod_sub = vod_sub;
    }

    public void setVod_ver(int vod_ver) {
        this.vod_ver = vod_ver;
    }

    public void setVod_version(String vod_version) {
        this.vod_version = vod_version;
    }

    public void setVod_year(String vod_year) {
        this.vod_year = vod_year;
    }

    /**
     * One episode of the album: a default play address in playurl plus optional per-source
     * alternatives in playurls, chosen between by getPlayUrlBySource.
     */
    public static class VideoEpisodeInfoBean {
        private String collection_id;
        private int download;
        private int episode;
        private String id;
        private String imgv;
        private String jump_url;
        private int needjump;
        /**
         * Default address; getPlayUrlBySource returns it whenever playurls is null or empty, or
         * has no entry for the requested source.
         */
        private String playurl;

        private String source;
        private String subtitle_url;
        private String title;

        // 播放多线
        private ArrayList<VideoSourceBean> playurls;

        public String getCollection_id() {
            return collection_id;
        }

        public int getDownload() {
            return download;
        }

        public int getEpisode() {
            return episode;
        }

        public String getId() {
            return id;
        }

        public String getImgv() {
            return imgv;
        }

        public String getJump_url() {
            return jump_url;
        }

        public int getNeedjump() {
            return needjump;
        }

        /**
         * Scans playurls in list order and returns the playurl of the first entry whose playfrom
         * equals playFrom; if the list is null or empty, or nothing matches, it returns the
         * episode's own playurl. Example: entries ("a","u1"), ("b","u2"), ("b","u3") give "u2" for
         * "b" and playurl for "c". A null playFrom never matches, because entries with a null
         * playfrom are skipped and equals(null) is false.
         */
        public String getPlayUrlBySource(String playFrom) {
            if (null == playurls || playurls.size() <= 0) {
                return playurl;
            }
            for (int i = 0; i < playurls.size(); i++) {
                VideoSourceBean videoSourceBean = playurls.get(i);
                // The null check passes over entries without a playfrom instead of throwing; a
                // matching entry's playurl is returned even if it is itself null or empty.
                if (videoSourceBean.getPlayfrom() != null && videoSourceBean.getPlayfrom().equals(playFrom)) {
                    return videoSourceBean.getPlayurl();
                }
            }
            return playurl;
        }

        public String getPlayurl() {
            return playurl;
        }

        public ArrayList<VideoSourceBean> getPlayurls() {
            return playurls;
        }

        public String getSource() {
            return source;
        }

        public String getSubtitle_url() {
            return subtitle_url;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Compares with the literal first, so a null source yields false rather than an exception;
         * the match is exact and case-sensitive.
         */
        public boolean isAlivc() {
            return "alivc".equals(source);
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public void setDownload(int download) {
            this.download = download;
        }

        public void setEpisode(int episode) {
            this.episode = episode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgv(String imgv) {
            this.imgv = imgv;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public void setNeedjump(int needjump) {
            this.needjump = needjump;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public void setPlayurls(ArrayList<VideoSourceBean> playurls) {
            this.playurls = playurls;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSubtitle_url(String subtitle_url) {
            this.subtitle_url = subtitle_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One alternative address for an episode, keyed by playfrom; getPlayUrlBySource matches on
     * playfrom and returns playurl, and title plays no part in that choice.
     */
    public static class VideoSourceBean {
        private String playfrom;
        private String playurl;
        private String title;

        public String getPlayfrom() {
            return playfrom;
        }

        public String getPlayurl() {
            return playurl;
        }

        public String getTitle() {
            return title;
        }

        public void setPlayfrom(String playfrom) {
            this.playfrom = playfrom;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
