/*
 * Flat data holder for one video card: author details, video ids and URLs, viewer flags and
 * counters, all as public fields with no behaviour, so callers read and write them directly.
 */
package com.jaldavan.home.nominate.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class VideoCardViewModel extends BaseCustomViewModel {

    public String authorId;
    public String authorUrl;
    public String nickName;
    public String userDescription;
    public int videoId;
    public String coverUrl;
    public String src_bak;
    public String cate_id;
    public String description;
    /**
     * These flags default to false and the counters below default to 0 until assigned.
     */
    public boolean isFav;
    public boolean isLike;
    public boolean isFollow;
    public int commentCount;
    public int supportCount;
    public int favCount;
    public String video_description;
    public String ali_video_id;              //阿里云视频id
    public String playerUrl;
    public String title;
    public String blurredUrl;
    public String id;
    public String videoDurationStr;
    public String traceId;
    public String traceInfo;
    public int videoTime;
    public int is_sm;


    public int collectionCount;
    public int shareCount;

}
