/*
 * Builds one recommended-video item from a home card bean. The static factory copies the ids,
 * text, media URLs, author and counters. Author avatar and nickname are read only when userinfo is
 * present. blurredUrl, userDescription, the scene and trace fields, video_description, shareCount,
 * collectionCount and fansCounts keep their defaults.
 */
package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * 热门推荐
 *
 */

public class VideoRecommendViewModel extends BaseCustomViewModel {
    public String workId; //作品ID
    public String title; //标题
    public String playerUrl;
    public String coverUrl; //封面url
    public String blurredUrl; //模糊封面url
    public String authorId; //作者ID
    public String authorUrl;//作者头像url
    public String nickName; //作者昵称
    public String userDescription;//签名
    public String sceneId; //场景id
    public String traceId; //算法id
    public String traceInfo;//算法描述
    public String description; //作品描述
    public String video_id;
    public String video_description;

    public int commentCounts; //评论数
    public int shareCount; //分享数
    public int videoId; //视频ID
    public int collectionCount;
    public int favCount;//收藏数
    public int supportCount;//点赞数
    public int videoTime;//视频时长
    public int fansCounts; //粉丝数
    public int playCount; //播放数

    public boolean isFollow; //是否被当前用户关注

    /** A recommended video as the API sends it in a page of videos. */
    public static VideoRecommendViewModel of(HomeVideoListBean.DataBean.HomeCardBean card) {
        VideoRecommendViewModel item = new VideoRecommendViewModel();
        item.workId = String.valueOf(card.getId());
        // The same card id fills both workId, as text, and videoId, as an int; for id 42 these are
        // "42" and 42.
        item.videoId = card.getId();
        item.video_id = card.getVideo_id();
        item.title = card.getTitle();
        item.description = card.getIntro();
        item.coverUrl = card.getFm();
        item.playerUrl = card.getSrc();
        item.authorId = card.getUser_id();
        // Without userinfo, authorUrl and nickName stay null and the card has no author avatar or
        // name.
        if (card.getUserinfo() != null) {
            item.authorUrl = card.getUserinfo().getAvatar();
            item.nickName = card.getUserinfo().getUser_nickname();
        }
        item.commentCounts = card.getComment();
        item.favCount = card.getFavorite();
        item.supportCount = card.getSupport();
        item.videoTime = card.getTime_long();
        item.playCount = card.getPlayCount();
        // Only a value of exactly 1 counts as followed; 0 or any other number gives false.
        item.isFollow = card.getIs_follow() == 1;
        return item;
    }
}
