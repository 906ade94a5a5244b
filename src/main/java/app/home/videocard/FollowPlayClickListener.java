/*
 * Serves two card actions from one class, chosen by which constructor ran. The six-argument
 * constructor sets type 0, a follow toggle. It asks for login when signed out; otherwise it flips
 * the follow flag, reports it through the user service, copies the flag to every card by the same
 * author and repaints the visible follow buttons. The four-argument constructor sets type 1, which
 * makes the card's own player the current Jzvd and opens the video route with the card's on-screen
 * bounds. The two Object fields are cast back according to type.
 */
package app.home.videocard;

import databinding.VideoCardBinding;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.contract.VideoHeader;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;

import java.util.List;

import album.ViewBounds;
import login.LoginUtils;
import app.util7.ActivityStack;

public final class FollowPlayClickListener implements View.OnClickListener {
    public final int type;
    public final VideoCardProvider provider;
    public final VideoCardViewModel model;
    /**
     * Holds an ILoginService for type 0 and a JzvdCustom for type 1, so the cast in onClick must
     * match the constructor used.
     */
    public final Object loginOrPlayer;
    /**
     * Holds an IUserService for type 0 and a VideoCardBinding for type 1.
     */
    public final Object userServiceOrBinding;

    public FollowPlayClickListener(VideoCardProvider videoCardProvider, ILoginService iLoginService, VideoCardViewModel videoCardViewModel, IUserService iUserService, BaseViewHolder baseViewHolder, VideoCardBinding videoCardBinding) {
        this.type = 0;
        this.provider = videoCardProvider;
        this.loginOrPlayer = iLoginService;
        this.model = videoCardViewModel;
        this.userServiceOrBinding = iUserService;
    }

    public FollowPlayClickListener(VideoCardProvider videoCardProvider, VideoCardViewModel videoCardViewModel, JzvdCustom jzvdCustom, VideoCardBinding videoCardBinding) {
        this.type = 1;
        this.provider = videoCardProvider;
        this.model = videoCardViewModel;
        this.loginOrPlayer = jzvdCustom;
        this.userServiceOrBinding = videoCardBinding;
    }

    @Override
    public final void onClick(View view) {
        Object obj;
        switch (this.type) {
            case 0:
                VideoCardProvider itemProvider = this.provider;
                VideoCardViewModel videoCardViewModel = this.model;
                itemProvider.getClass();
                // Signed-out users only get the login flow, and the follow state stays unchanged.
                if (!LoginUtils.isLoggedIn()) {
                    Activity activity = (Activity) ActivityStack.activities.lastElement();
                    ((ILoginService) this.loginOrPlayer).login();
                    return;
                }
                // The flag is flipped before the service call, so the request carries the new
                // state: a card that showed followed sends false.
                videoCardViewModel.isFollow = !videoCardViewModel.isFollow;
                ((IUserService) this.userServiceOrBinding).follow(videoCardViewModel.authorId, videoCardViewModel.isFollow);
                // The adapter data can mix item types, so only VideoCardViewModel entries are
                // compared. Every card by this author, the clicked one included, ends with the
                // same flag.
                List<BaseCustomViewModel> list = (List) itemProvider.getAdapter().getData();
                for (int i = 0; i < list.size(); i++) {
                    BaseCustomViewModel next = list.get(i);
                    if (next instanceof VideoCardViewModel) {
                        VideoCardViewModel videoCardViewModel2 = (VideoCardViewModel) next;
                        if (videoCardViewModel2.authorId.equals(videoCardViewModel.authorId)) {
                            videoCardViewModel2.isFollow = videoCardViewModel.isFollow;
                        }
                    }
                }
                // With no attached RecyclerView, only the models are updated.
                if (itemProvider.getAdapter().getRecyclerView() != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) itemProvider.getAdapter().getRecyclerView().getLayoutManager();
                    // Only the visible range is repainted, and the layout manager must be a
                    // LinearLayoutManager for the cast above.
                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    for (int i2 = firstVisiblePosition; i2 <= lastVisiblePosition; i2++) {
                        BaseCustomViewModel next2 = (BaseCustomViewModel) itemProvider.getAdapter().getData().get(i2);
                        // getChildAt takes an index among attached children, so the adapter
                        // position is offset by the first visible one. For example, with positions
                        // 5 to 8 visible, position 7 maps to child 2.
                        if ((next2 instanceof VideoCardViewModel) && ((VideoCardViewModel) next2).authorId.equals(videoCardViewModel.authorId) && (obj = itemProvider.getAdapter().getRecyclerView().getChildAt(i2 - firstVisiblePosition)) != null) {
                            TextView textView = (TextView) ((View) obj).findViewById(R.id.btn_follow_ch);
                            if (textView != null) {
                                // A followed author gets grey #999999 text; an unfollowed one gets
                                // red #FB010D text with a plus sign.
                                if (((VideoCardViewModel) next2).isFollow) {
                                    textView.setText("已关注");
                                    textView.setTextColor(Color.parseColor("#999999"));
                                } else {
                                    textView.setText("+关注");
                                    textView.setTextColor(Color.parseColor("#FB010D"));
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                VideoCardProvider videoCardProvider = this.provider;
                com.tencent.smtt.sdk.c webView = videoCardProvider.webView;
                VideoCardViewModel videoCardViewModel3 = this.model;
                Jzvd jzvd = Jzvd.CURRENT_JZVD;
                String vid;
                // The card counts as already playing when the current player's data source has a
                // non-empty "vid" entry equal to the card's ali_video_id.
                boolean isCurrentJzvd = jzvd != null && jzvd.jzDataSource != null && jzvd.jzDataSource.urlsMap != null && !TextUtils.isEmpty(vid = (String) jzvd.jzDataSource.urlsMap.get("vid")) && vid.equals(videoCardViewModel3.ali_video_id);
                Jzvd jzvd2 = Jzvd.CURRENT_JZVD;
                // When no player is current or a different one is, that player is reset and this
                // card's player becomes current and starts. If the card's player is null, nothing
                // changes.
                if (jzvd2 == null || !isCurrentJzvd) {
                    JzvdCustom jzvdCustom = (JzvdCustom) this.loginOrPlayer;
                    if (jzvdCustom != null) {
                        if (jzvd2 != null) {
                            jzvd2.reset();
                        }
                        Jzvd.CURRENT_JZVD = jzvdCustom;
                        jzvdCustom.startVideo();
                    }
                }
                // The card's window position and measured size go to the video screen as "attr",
                // next to the card details packed into a VideoHeader.
                ViewBounds viewBounds = new ViewBounds();
                int[] iArr = new int[2];
                VideoCardBinding cardHolder = (VideoCardBinding) this.userServiceOrBinding;
                cardHolder.itemView.getLocationInWindow(iArr);
                viewBounds.x = iArr[0];
                viewBounds.y = iArr[1];
                viewBounds.width = cardHolder.itemView.getMeasuredWidth();
                viewBounds.height = cardHolder.itemView.getMeasuredHeight();
                VideoHeader videoHeader = new VideoHeader(videoCardViewModel3.workId, videoCardViewModel3.title, videoCardViewModel3.description, videoCardViewModel3.video_description, videoCardViewModel3.collectionCount, videoCardViewModel3.shareCount, videoCardViewModel3.authorUrl, videoCardViewModel3.nickName, videoCardViewModel3.userDescription, videoCardViewModel3.playerUrl, videoCardViewModel3.blurredUrl, videoCardViewModel3.videoId, videoCardViewModel3.commentCount, videoCardViewModel3.authorId);
                // enterTab is "1" here, while VideoActionClickListener opens the same route with
                // "0".
                ARouter.getInstance().build("/video/VideoNoSmooth").withParcelable("videoInfo", videoHeader).withParcelable("attr", viewBounds).withString("enterTab", "1").navigation();
                return;
        }
    }
}
