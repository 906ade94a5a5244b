/*
 * Turns taps on recommendation list items into navigation. Avatar or pendant taps open the author
 * page. An item tap first reports a "click" feedback read, then opens either a web detail page or
 * the collection video detail screen. The held fragment supplies the context and starts
 * activities. For video items without a collection, the handler copies the bean into a VideoInfo,
 * so the detail screen receives the video to play directly.
 */
package app.recommend;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.bean.RecommendListBean;
import com.jaldavan.common.dsbridge.JScallNativeActivity;
import com.jaldavan.home.R;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

import app.collect.detail.FeedbackReporter;
import app.collect.detail.HomeFeaturedViewModel;

public final class RecommendClickHandler {
    public final RecommendFragment fragment;

    public RecommendClickHandler(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the pendant image and user avatar ids react. Other ids, and beans without user info,
     * return early, so no author route is built without a user id.
     */
    public final void onChildClick(int viewId, RecommendListBean.RecommendBean bean) {
        if ((viewId != R.id.pendant_image && viewId != R.id.user_avatar_image)) {
            return;
        }
        if (bean.getUserinfo() == null) {
            return;
        }
        ARouter.getInstance().build("/home/Author")
                .withString("user_id", bean.getUserinfo().getUser_id()).navigation();
    }

    public final void onItemClick(RecommendListBean.RecommendBean bean) {
        int i = FeedbackReporter.feedbackSequence;
        // Feedback is reported before routing, for every resource type.
        FeedbackReporter.reportFeedbackRead(bean.getId(), "click");
        int resource_type = bean.getResource_type();
        RecommendFragment fragment = this.fragment;
        // Any resource type other than 1, such as 0 or 2, opens the web detail page with the bean
        // id appended as the id query parameter.
        if (resource_type != 1) {
            Intent match = new Intent(fragment.getContext(), JScallNativeActivity.class);
            match.putExtra("url", "https://api.host.example/extend/informationDetail.html?id=" + bean.getId());
            fragment.startActivity(match);
            return;
        }
        // With a nonzero collect id, the detail screen loads the collection itself and only needs
        // the id of the video to start with.
        if (bean.getCollect_id() != 0) {
            ARouter.getInstance().build("/home/CollectFeaturedDetails")
                    .withString("collectId", String.valueOf(bean.getCollect_id()))
                    .withString("playVideoId", bean.getId()+"")
                    .withString("source_page", "main_recommend")
                    .navigation();
            return;
        }
        // Collect id is 0 on this path, so collectId goes out as "0" and the video travels as a
        // serialized VideoInfo instead.
        Postcard postcard = ARouter.getInstance().build("/home/CollectFeaturedDetails")
                .withString("collectId", String.valueOf(bean.getCollect_id()))
                .withString("playVideoId", bean.getId()+"")
                .withString("source_page", "main_recommend");
        RecommendViewModel recommendViewModel = ((RecommendViewModel) fragment.presenter);
        recommendViewModel.getClass();

        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setPlayId(HomeFeaturedViewModel.RANDOM.nextInt());
        videoInfo.setVideoId(bean.getVideo_id());
        videoInfo.setUrl(bean.getSrc());
        videoInfo.setInfoId(bean.getId());
        videoInfo.setTitle(bean.getTitle());
        videoInfo.setVideoCover(bean.getFm());
        videoInfo.setPlayCount(bean.getPlayCount());
        videoInfo.setSupport(bean.getSupport());
        videoInfo.setComment(bean.getComment());
        videoInfo.setTimeLong(bean.getTime_long());
        videoInfo.setFollow(true);
        videoInfo.setShowCollectBar(false);
        videoInfo.setCreateTime(bean.getCreate_time());
        videoInfo.setSourceType(bean.getSource_type() + "");
        videoInfo.setSubject_ids(bean.getSubject_ids());
        videoInfo.setCate_id(bean.getCate_id() + "");
        videoInfo.setOrientation(bean.getOrientation());
        // A ratio that is not a plain float, such as "16:9", makes parseFloat throw; the exception
        // is logged and the ratio stays at its default.
        try {
            if (!TextUtils.isEmpty(bean.getRatio())) {
                videoInfo.setRatio(Float.parseFloat(bean.getRatio()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Author id, nickname and avatar are copied only when user info is present; otherwise they
        // stay unset.
        if (bean.getUserinfo() != null) {
            videoInfo.setAuthorId(bean.getUserinfo().getUser_id());
            videoInfo.setAuthor(bean.getUserinfo().getUser_nickname());
            videoInfo.setAuthorUrl(bean.getUserinfo().getAvatar());
        }
        postcard.withSerializable("play_video_info", videoInfo).navigation();
    }
}
