/*
 * Maps one home card bean to the VideoInfo that the player list uses. Counts, flags and author
 * fields are copied straight across. The card's collect info decides the collect id, episode and
 * collect name, and the play id comes from the caller or from a random number.
 */
package app.collect.detail

import com.jaldavan.common.bean.HomeVideoListBean
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo

object VideoInfoConverter {
    /**
     * integer becomes the play id only when it is non-null and non-zero; null or 0 draws from
     * HomeFeaturedViewModel.RANDOM. id is used as the collect id only when the card has no collect
     * info.
     */
    fun toVideoInfo(videoBean: HomeVideoListBean.DataBean.HomeCardBean, id: Int, integer: Int?): VideoInfo {
        val videoInfo = VideoInfo()
        if (integer != null && integer != 0) {
            videoInfo.setPlayId(integer)
        } else {
            videoInfo.setPlayId(HomeFeaturedViewModel.RANDOM.nextInt())
        }

        videoInfo.setInfoId(videoBean.getId())
        videoInfo.setTitle(videoBean.getTitle())
        videoInfo.setVideoId(videoBean.getVideo_id())
        videoInfo.setUrl(videoBean.getSrc())
        // Falls back to fm_bak when fm is null or empty.
        val fmUrl =
            if (videoBean.getFm() != null && videoBean.getFm().length != 0) videoBean.getFm() else videoBean.getFm_bak()

        videoInfo.setVideoCover(fmUrl)
        videoInfo.setRatio(videoBean.getRatio())
        videoInfo.setSourceType(Integer.toString(videoBean.getSource_type()))
        videoInfo.setOrientation(videoBean.getOrientation())

        // 作者信息
        val userInfo = videoBean.getUserinfo()
        videoInfo.setAuthor(if (userInfo != null) userInfo.getUser_nickname() else null)
        val userinfo = videoBean.getUserinfo()
        // With no userinfo, the author name is null and the avatar is an empty string; a null
        // avatar also becomes an empty string.
        val authorUrl: String = if (userinfo != null) userinfo.getAvatar() ?: "" else ""

        videoInfo.setAuthorUrl(authorUrl)
        videoInfo.setAuthorId(videoBean.getUser_id())

        // 点赞  收藏 关注 等
        videoInfo.setLike(videoBean.getIs_like() == 1)
        videoInfo.setFavorite(videoBean.getIs_favorite() == 1)
        videoInfo.setFollow(videoBean.getIs_follow() == 1)
        // With collect info, the episode and collect id come from it; otherwise they come from the
        // card itself and the id argument.
        if (videoBean.getCollectInfo() != null) {
            val collectInfo: HomeVideoListBean.DataBean.HomeCardBean.CollectBean? = videoBean.getCollectInfo()
            val collectId: Int = if (collectInfo != null) collectInfo.getCollectId() else 0
            videoInfo.setCollectId(collectId)
            videoInfo.setEpisode(videoBean.getCollectInfo().getEpisode())
        } else {
            videoInfo.setEpisode(videoBean.getEpisode())
            videoInfo.setCollectId(id)
        }

        // 播放 点赞  评论统计
        videoInfo.setPlayCount(videoBean.getPlayCount())
        videoInfo.setSupport(videoBean.getSupport())
        videoInfo.setComment(videoBean.getComment())
        videoInfo.setTimeLong(videoBean.getTime_long())
        videoInfo.setCate_id(videoBean.getCate_id())
        videoInfo.setSubject_ids(videoBean.getSubject_ids())
        try {
            // Non-numeric text gives 0. If reading the field throws, the trace is printed and the
            // create time is left unset.
            val createTime: Long? = videoBean.getCreate_time().toLongOrNull()
            videoInfo.setCreateTime(createTime ?: 0L)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // An empty string is stored when there is no collect info or no name.
        videoInfo.setCollectName(
            if (videoBean.getCollectInfo() != null && videoBean.getCollectInfo()
                    .getCollectName() != null
            ) videoBean.getCollectInfo().getCollectName() else ""
        )
        videoInfo.setAdId(videoBean.getAdId())
        return videoInfo
    }
}
