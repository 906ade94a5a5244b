package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * Same fields as VideoRecommendViewModel plus src_bak and ali_video_id; keep shared fields in step
 * when editing either class.
 */
public class VideoCollectViewModel extends BaseCustomViewModel {
    public String workId; //作品ID
    public String title; //标题
    public String description; //作品描述
    public String video_id;
    public String video_description;
    public String playerUrl;
    public String src_bak;
    public String coverUrl; //封面url
    public String blurredUrl; //模糊封面url
    public String authorId; //作者ID
    public String authorUrl;//作者头像url
    public String nickName; //作者昵称
    public String userDescription;//作者签名
    public String sceneId; //场景id
    public String traceId; //算法id
    public String traceInfo;//算法描述
    public String ali_video_id;//阿里云视频id

    public int commentCounts; //评论数
    public int shareCount; //分享数
    /**
     * An int, separate from the string fields video_id and workId.
     */
    public int videoId; //视频ID
    public int collectionCount;
    public int favCount;//收藏数
    public int supportCount;//点赞数
    public int videoTime;//视频时长
    public int fansCounts; //粉丝数
    public int playCount; //播放数
    public boolean isFollow; //是否被当前用户关注

    /** An episode of a collection as the API sends it: it plays by its cloud video id (video_id). */
    public static VideoCollectViewModel of(HomeVideoListBean.DataBean.HomeCardBean card) {
        VideoCollectViewModel episode = new VideoCollectViewModel();
        episode.workId = String.valueOf(card.getId());
        episode.ali_video_id = card.getVideo_id();
        episode.title = card.getTitle();
        episode.coverUrl = card.getFm();
        episode.playerUrl = card.getSrc();
        episode.src_bak = card.getSrc_bak();
        episode.videoTime = card.getTime_long();
        episode.authorId = card.getUser_id();
        episode.isFollow = card.getIs_follow() == 1;
        return episode;
    }
}
