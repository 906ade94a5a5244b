package com.jaldavan.common.contract;

import android.text.TextUtils;

import com.jaldavan.user.bean.VideoBean;

import util.AppUtils;

/**
 * A short-video card of the feeds and the player: the home card's fields plus the work's id,
 * tracking data and where its video plays from.
 */
public class VideoCardViewModel extends com.jaldavan.home.nominate.bean.viewmodel.VideoCardViewModel {

    public String workId;
    public int is_qy;
    public long playCount;
    public String publishTime;
    public String collect_id;
    public String relate_album_id;
    public int orientation;
    public int source_type;
    public String subject_ids;
    public String sceneId;
    // The url that plays (which casting sends to the TV), and the source that src_bak plays from.
    public String paramUrl;
    public String playfrom;

    /**
     * The card of a short video as the API sends it (VideoBean): the numeric id as the work's id,
     * video_id as the cloud video id, fm as the cover; a collect_id of 0 means none, is_follow 1 a
     * followed author.
     */
    public static VideoCardViewModel of(VideoBean bean) {
        VideoCardViewModel card = new VideoCardViewModel();
        card.workId = String.valueOf(bean.getId());
        card.videoId = (int) bean.getId();
        card.ali_video_id = bean.getVideo_id();
        card.title = bean.getTitle();
        card.video_description = bean.getIntro();
        card.coverUrl = bean.getFm();
        card.playerUrl = bean.getSrc();
        card.paramUrl = bean.getSrc();
        card.src_bak = bean.getSrc_bak();
        card.cate_id = String.valueOf(bean.getCate_id());
        card.collect_id = bean.getCollect_id() == 0 ? null : String.valueOf(bean.getCollect_id());
        card.relate_album_id = bean.getRelate_album_id();
        card.authorId = String.valueOf(bean.getUser_id());
        card.nickName = bean.getUser_nickname();
        card.isFollow = bean.getIs_follow() == 1;
        card.commentCount = bean.getComment();
        card.supportCount = bean.getSupport();
        card.favCount = bean.getFavorite();
        card.videoDurationStr = AppUtils.formatDuration(bean.getTime_long());
        return card;
    }

    /** The named source; without one, a src_bak that is no url is an Aliyun video id ("alivc"). */
    public String getPlaySource() {
        if (!TextUtils.isEmpty(playfrom)) {
            return playfrom;
        }
        return src_bak != null && !src_bak.contains("://") ? "alivc" : "";
    }
}
