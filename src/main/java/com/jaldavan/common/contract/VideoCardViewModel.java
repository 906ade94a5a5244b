package com.jaldavan.common.contract;

import android.text.TextUtils;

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
    // Url with the play parameters, and the source that src_bak plays from.
    public String paramUrl;
    public String playfrom;

    /** The named source; without one, a src_bak that is no url is an Aliyun video id ("alivc"). */
    public String getPlaySource() {
        if (!TextUtils.isEmpty(playfrom)) {
            return playfrom;
        }
        return src_bak != null && !src_bak.contains("://") ? "alivc" : "";
    }
}
