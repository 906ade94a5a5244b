/*
 * Builds a recommended-album card from an API album bean. The static factory copies eight values:
 * the album id, name, cover, remarks, score and the three statistics fields. Every other field
 * keeps its Java default of null, 0 or false.
 */
package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * 热门推荐
 *
 */

public class AlbumRecommendCardViewModel extends BaseCustomViewModel {

    public String vod_actor;
    public String vod_class;
    public String vod_area;
    public String vod_content;
    public String vod_blurb;
    public String vod_director;
    public String vod_lang;
    public String vod_name;
    public String vod_paly_arr;
    public String vod_year;
    public String vod_score;
    public String vod_pic;
    public String vod_remarks;
    public long comment;
    public long favorite;
    public boolean is_favorite;
    public boolean vod_isend;
    public String vod_play_url;
    //以下服务于数据统计
    public String scene_id;
    public String trace_id;
    public String trace_info;

    public String albumId;
    public boolean isJump;

    /** A recommended album as the API sends it. */
    public static AlbumRecommendCardViewModel of(AlbumDetailDataBean bean) {
        // Only the values below are filled in, so isJump, the counters and the play fields stay at
        // their defaults on every card made here.
        AlbumRecommendCardViewModel card = new AlbumRecommendCardViewModel();
        // albumId takes the bean's id, so it is the key used to identify the album behind this
        // card.
        card.albumId = bean.getId();
        card.vod_name = bean.getVod_name();
        card.vod_pic = bean.getVod_pic();
        card.vod_remarks = bean.getVod_remarks();
        card.vod_score = bean.getVod_score();
        card.trace_id = bean.getTrace_id();
        card.trace_info = bean.getTrace_info();
        card.scene_id = bean.getScene_id();
        return card;
    }
}
