/*
 * Shows the comments of a video, or of a film episode when `filmId` is set, in a pull-to-refresh
 * list driven by `CommentPresenter`. When the presenter reports a load, `onCommentsLoaded`
 * flattens `comments` into `displayItems`: each first-level comment, then its replies, then a
 * "more" row for long reply lists. It then rebuilds the views around a new adapter over that list
 * and switches the load state between empty and success. Refresh and load-more gestures go to the
 * presenter through `CommentRefreshListener`, and `AlbumChangeEvent` from the event bus switches
 * the episode and reloads. The exposure tracker and keyboard layout tracker are attached in
 * `setupViews` and detached in `onDestroy`, which also undoes the bus registration made in
 * `onCreate`.
 */
package app.player;

import app.runner.ReplyDialogCallback;
import app.runner.TaskRunner;

import app.media.handler.EventBus;
import app.media.handler.MultiTypeHandler;
import app.media.handler.Subscribe;

import app.base.BaseFragment;
import app.click.ClickDispatcher;
import app.comment.CommentAdapter;
import app.comment2.CommentInputDialog;
import app.databinding3.AbstractRefreshBinding;
import app.episode.EmptyCommentView;
import app.keyboard.KeyboardVisibilityListener;

import comment.CommentListener;
import comment.CommentPresenter;

import app.http.ApiRequest;

import app.entity.MultiItem;

import app.loadsir.LoadSirHelper;

import app.exposure.ExposureScrollListener;
import app.exposure.ExposureTracker;

import comment.CommentHeader;

import app.event.AlbumChangeEvent;
import app.event.IntroFollowEvent;

import app.layout.LayoutChangeTracker;

import util.AppUtils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.loadsir.EmptyCommentCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.comment.bean.CommentMoreBean;
import com.jaldavan.common.comment.bean.FirstLevelBean;
import com.jaldavan.common.comment.bean.SecondLevelBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.Inflater2;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class CommentFragment extends BaseFragment<AbstractRefreshBinding, CommentPresenter> implements CommentListener {
    public CommentAdapter adapter;
    public String episodeId;
    public String filmId;
    public CommentInputDialog replyDialog;
    public boolean isSmallVideo;
    /**
     * Top offset in pixels of the last cell passed to `showActionDialog`; it keeps its old value
     * when no cell is given.
     */
    public int scrollTop;
    public ExposureTracker exposureTracker;
    public LayoutChangeTracker layoutListener;
    /**
     * Flattened rows shown by the adapter; the adapter is built over this same list instance, so
     * `buildItemList` refills it in place and a notify is enough to show the result.
     */
    public final ArrayList displayItems = new ArrayList();
    /**
     * Source list of first-level comments read by `buildItemList`; each non-null entry is cast to
     * `FirstLevelBean`.
     */
    public final ArrayList comments = new ArrayList();
    /**
     * Starts at 1 and is sent to the presenter as its `episodeId` whenever `filmId` is set; an
     * album event carrying this same index is ignored.
     */
    public int episodeIndex = 1;

    @Override
    public final void onCommentsLoaded() {
        // Rows must be rebuilt before `setupViews` makes the adapter over `displayItems`, and the
        // notify afterwards draws them.
        buildItemList();
        setupViews();
        this.adapter.notifyDataSetChanged();
        ((AbstractRefreshBinding) this.binding).refreshLayout.finishRefresh();
        LoadSirHelper loadSirHelper = this.loadService;
        if (loadSirHelper != null) {
            // An empty `comments` list shows `EmptyCommentCallback`, otherwise `SuccessCallback`;
            // `loadService` may be absent, in which case only the list updates.
            loadSirHelper.showCallback(this.comments.isEmpty() ? EmptyCommentCallback.class : SuccessCallback.class);
        }
    }

    public final void buildItemList() {
        clearExposure();
        ArrayList arrayList = this.comments;
        // With no comments the rows become a single `EmptyCommentItem`, so the adapter still has
        // one row to draw.
        if (arrayList.isEmpty()) {
            this.displayItems.clear();
            this.displayItems.add(new EmptyCommentItem());
            return;
        }
        ArrayList arrayList2 = this.displayItems;
        arrayList2.clear();
        // Zero right after the clear; it is the base of the running row counter stored in
        // `positionCount`.
        int size = arrayList2.size();
        int size2 = arrayList.size();
        if (size2 > 0) {
            ((AbstractRefreshBinding) this.binding).emptyTextView.setText(size2 + "条评论");
        } else {
            CommentAdapter commentAdapter = this.adapter;
            EmptyCommentView emptyCommentView = new EmptyCommentView(getActivity(), null, 0);
            TextView textView = (TextView) LayoutInflater.from(emptyCommentView.getContext()).inflate(2131558860, emptyCommentView).findViewById(R.id.emptyTextView);
            commentAdapter.setEmptyView(emptyCommentView);
        }
        for (int i2 = 0; i2 < size2; i2++) {
            FirstLevelBean firstLevelBean = (FirstLevelBean) arrayList.get(i2);
            // `null` entries add no rows, but the loop index still advances, so positions of later
            // comments keep their index in `comments`.
            if (firstLevelBean != null) {
                firstLevelBean.setPosition(i2);
                // The running counter grows by 2 per first-level comment plus its reply count. For
                // example, A with no replies then B with 3 replies gives A a `positionCount` of 2,
                // and gives B and each of its replies 7.
                size += 2;
                List<SecondLevelBean> list = firstLevelBean.getList();
                if (list == null || list.isEmpty()) {
                    firstLevelBean.setPositionCount(size);
                    arrayList2.add(firstLevelBean);
                } else {
                    int size3 = list.size();
                    size += size3;
                    firstLevelBean.setPositionCount(size);
                    arrayList2.add(firstLevelBean);
                    for (int i3 = 0; i3 < size3; i3++) {
                        SecondLevelBean secondLevelBean = list.get(i3);
                        // Each reply keeps its index among its siblings and its parent's index, so
                        // a tap on it can be traced back to the parent comment.
                        secondLevelBean.setChildPosition(i3);
                        secondLevelBean.setPosition(i2);
                        secondLevelBean.setPositionCount(size);
                        arrayList2.add(secondLevelBean);
                    }
                    // Only more than 10 replies adds a `CommentMoreBean` after them, carrying the
                    // parent's position, the running count and the parent's total reply count;
                    // exactly 10 adds none.
                    if (size3 > 10) {
                        CommentMoreBean commentMoreBean = new CommentMoreBean();
                        commentMoreBean.setPosition(i2);
                        commentMoreBean.setPositionCount(size);
                        commentMoreBean.setTotalCount(firstLevelBean.getTotalCount());
                        arrayList2.add(commentMoreBean);
                    }
                }
            }
        }
    }

    /**
     * Rows are rebuilt, so the last reported position no longer holds: -1 again means none yet.
     */
    public final void clearExposure() {
        // The tracker is `null` before `initView` and after `onDestroy`.
        if (this.exposureTracker != null) {
            this.exposureTracker.lastPosition = -1;
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131558516;
    }

    @Override
    public final void initView() {
        super.initView();
        // `lastPosition` of -1 marks that no row has been reported yet. `new Handler()` binds to
        // the looper of the calling thread. The check runnable and scroll listener are made once
        // here and reused by `setupViews` and `onDestroy`.
        ExposureTracker exposureTracker = new ExposureTracker();
        exposureTracker.lastPosition = -1;
        exposureTracker.handler = new Handler();
        exposureTracker.checkRunnable = new TaskRunner(25, exposureTracker);
        exposureTracker.scrollListener = new ExposureScrollListener(exposureTracker);
        this.exposureTracker = exposureTracker;
        ((CommentPresenter) this.presenter).videoId = this.episodeId;
        // With a film, the presenter also gets the film id and the current episode index, starting
        // at 1.
        if (!TextUtils.isEmpty(this.filmId)) {
            CommentPresenter commentPresenter = (CommentPresenter) this.presenter;
            String str = this.filmId;
            int i2 = this.episodeIndex;
            commentPresenter.filmId = str;
            commentPresenter.episodeId = i2;
        }
        ((CommentPresenter) this.presenter).initModel();
        if (getArguments() != null) {
            this.isSmallVideo = getArguments().getBoolean("isSmallVideo", false);
            ((AbstractRefreshBinding) this.binding).emptyTextView.setVisibility(this.isSmallVideo ? 0 : 8);
        }
        bindRefreshLayout(((AbstractRefreshBinding) this.binding).refreshLayout);
    }

    /**
     * Delivered on the main thread, so the presenter fields and reload are changed from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumChangeEpisodeEvent(AlbumChangeEvent albumChangeEvent) {
        int i2 = albumChangeEvent.episodeIndex;
        if (i2 == this.episodeIndex) {
            return;
        }
        // For example, at episode 1 an event for 3 stores 3, gives the presenter `episodeId` 3
        // with the same `filmId`, and reloads; without a film only the reload happens.
        this.episodeIndex = i2;
        if (!TextUtils.isEmpty(this.filmId)) {
            CommentPresenter commentPresenter = (CommentPresenter) this.presenter;
            String str = this.filmId;
            commentPresenter.filmId = str;
            commentPresenter.episodeId = i2;
        }
        ((CommentPresenter) this.presenter).refreshComments();
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Scoped to this fragment, so the presenter and its loaded state outlive configuration
        // changes of the fragment.
        return (CommentPresenter) ViewModelProviders.of(this).get(CommentPresenter.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registering here pairs with the unregister at the end of `onDestroy`, so events arrive
        // for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        ExposureTracker exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            // Removes a pending exposure check so it cannot run after the fragment is gone; the
            // handler reference is dropped only when both it and the runnable exist.
            Handler handler = exposureTracker.handler;
            if (handler != null) {
                TaskRunner taskRunner = exposureTracker.checkRunnable;
                if (taskRunner != null) {
                    handler.removeCallbacks(taskRunner);
                    exposureTracker.handler = null;
                }
            }
            // The scroll listener added in `setupViews` is taken off the list before references
            // are cleared.
            RecyclerView recyclerView = exposureTracker.recyclerView;
            if (recyclerView != null) {
                ExposureScrollListener exposureScrollListener = exposureTracker.scrollListener;
                if (exposureScrollListener != null) {
                    recyclerView.removeOnScrollListener(exposureScrollListener);
                    exposureTracker.recyclerView = null;
                    exposureTracker.scrollListener = null;
                }
            }
            this.exposureTracker = null;
        }
        LayoutChangeTracker layoutChangeTracker = this.layoutListener;
        if (layoutChangeTracker != null) {
            // The callback is cleared first so a late layout pass cannot reach the fragment, then
            // the listener is taken off the decor view it was added to.
            layoutChangeTracker.callback = null;
            ((View) layoutChangeTracker.rootView).getViewTreeObserver().removeOnGlobalLayoutListener((KeyboardVisibilityListener) layoutChangeTracker.keyboardListener);
            layoutChangeTracker.rootView = null;
            this.layoutListener = null;
        }
        this.adapter = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntroFollowEvent(IntroFollowEvent event) {
        // Follow events need no handling here.
    }

    @Override
    public final void onLazyLoad() {
    }

    public final void postCommentLike(String id, boolean like) {
        // The endpoint comes from two choices: like or dislike, and video or film. For example,
        // `like` `false` with a non-empty `filmId` posts to `setFilmdislike`.
        String str = (like ? "/api/user/Comments/setlike" : "/api/user/Comments/setdislike");
        if (!TextUtils.isEmpty(this.filmId)) {
            str = like ? "/api/user/Comments/setFilmlike" : "/api/user/Comments/setFilmdislike";
        }
        ApiRequest post = new ApiRequest(str);
        AppUtils.hasSize();
        String userToken = Inflater2.putTokenHeader(post.headers, "TK-Token", "");
        post.headers.put("User-Token", userToken);
        post.headers.put("XX-Device-Type", "android");
        post.params.put("id", id);
        post.cacheMode = CacheMode.NO_CACHE;
        // Fire and forget: only the comment id is sent, and the response is not read here.
        post.execute();
    }

    /**
     * `autoRefresh` plays the header animation and fires the refresh listener set in `setupViews`,
     * which reloads through the presenter.
     */
    @Override
    public final void retry() {
        ((AbstractRefreshBinding) this.binding).refreshLayout.autoRefresh();
    }

    public final void setupViews() {
        ((RelativeLayout) ((AbstractRefreshBinding) this.binding).rootLayout.findViewById(R.id.write_comment_layout)).setOnClickListener(new ClickDispatcher(4, this));
        // A new adapter is made on every load, over the same `displayItems` list.
        this.adapter = new CommentAdapter(this.displayItems);
        ((AbstractRefreshBinding) this.binding).recyclerView.setHasFixedSize(true);
        ((AbstractRefreshBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((AbstractRefreshBinding) this.binding).recyclerView.setAdapter(this.adapter);
        ((AbstractRefreshBinding) this.binding).refreshLayout.setRefreshHeader(new ClassicsHeader(getContext(), null));
        // setEnableLoadMore sets both the manual flag and the enable flag.
        ((AbstractRefreshBinding) this.binding).refreshLayout.setEnableLoadMore(true);
        ((AbstractRefreshBinding) this.binding).refreshLayout.setRefreshFooter(new ClassicsFooter(getContext(), null));
        SmartRefreshLayout smartRefreshLayout = ((AbstractRefreshBinding) this.binding).refreshLayout;
        CommentRefreshListener refreshListener = new CommentRefreshListener(this);
        // Pull-to-refresh reloads comments, while load-more uses a separate
        // `CommentRefreshListener` that asks the presenter for the next batch.
        smartRefreshLayout.setOnRefreshListener(layout -> refreshListener.onRefresh());
        smartRefreshLayout.setOnLoadMoreListener(new CommentRefreshListener(this));
        MultiTypeHandler childClickHandler = new MultiTypeHandler(11, this);
        // Child view clicks inside a row go to the handler with the view and the adapter position.
        this.adapter.setOnItemChildClickListener((commentAdapter, view, position) -> childClickHandler.onChildClick(view, position));
        ExposureTracker exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            // Exposure tracking follows this `recyclerView`; the same listener instance is added
            // each time `setupViews` runs.
            exposureTracker.recyclerView = ((AbstractRefreshBinding) this.binding).recyclerView;
            ExposureScrollListener exposureScrollListener = exposureTracker.scrollListener;
            if (exposureScrollListener != null) {
                exposureTracker.recyclerView.addOnScrollListener(exposureScrollListener);
            }
        }
        Activity activity = getActivity();
        CommentHeader commentHeader = new CommentHeader(11, this);
        LayoutChangeTracker oldTracker = this.layoutListener;
        // A tracker from an earlier `setupViews` call is detached first, so the decor view holds
        // at most one keyboard listener from this fragment.
        if (oldTracker != null && oldTracker.rootView != null) {
            oldTracker.callback = null;
            ((View) oldTracker.rootView).getViewTreeObserver().removeOnGlobalLayoutListener((KeyboardVisibilityListener) oldTracker.keyboardListener);
            oldTracker.rootView = null;
        }
        LayoutChangeTracker layoutChangeTracker = new LayoutChangeTracker(4);
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(0, layoutChangeTracker);
        layoutChangeTracker.keyboardListener = keyboardVisibilityListener;
        // Without an activity, the tracker is kept with no root view or callback and no listener
        // is added.
        if (activity != null) {
            layoutChangeTracker.callback = commentHeader;
            View decorView = activity.getWindow().getDecorView();
            layoutChangeTracker.rootView = decorView;
            if (decorView != null) {
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibilityListener);
            }
        }
        this.layoutListener = layoutChangeTracker;
    }

    public final void showActionDialog(View cell, boolean showContent, MultiItem item, int index) {
        CommentInputDialog commentInputDialog = this.replyDialog;
        // A previous dialog is dismissed if visible, then cancelled and dropped, so each call
        // opens a fresh dialog.
        if (commentInputDialog != null) {
            if (commentInputDialog.isShowing()) {
                this.replyDialog.dismiss();
            }
            this.replyDialog.cancel();
            this.replyDialog = null;
        }
        // The tapped cell is scrolled up by its own top offset, e.g. a top of 480 px scrolls 480
        // px so the row lines up with the top of the list.
        if (cell != null) {
            int top = cell.getTop();
            this.scrollTop = top;
            try {
                ((AbstractRefreshBinding) this.binding).recyclerView.smoothScrollBy(0, top);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.replyDialog == null) {
            this.replyDialog = new CommentInputDialog(getContext());
            // The reply callback gets the tapped item, its index and whether content is shown, so
            // the reply can be tied to the right comment.
            this.replyDialog.presenterHolder = new ReplyDialogCallback(this, showContent, item, index);
        }
        this.replyDialog.show();
    }
}
