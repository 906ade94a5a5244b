/*
 * Shows a feed of videos from followed authors, with a list of recommended follows
 * (secondaryListView), a horizontal avatar strip (listView) and the main video card grid
 * (gridView). initView builds the three adapters, registers on the event bus and then asks
 * AttentionViewModel2 to load, which pushes results back through the public adapter fields and
 * binding. Event bus handlers patch favorite, like and follow state on cards already on screen, or
 * reload the feed after login or a refresh-page event. Autoplay depends on userVisible and
 * playingPosition, which VideoScrollListener, ScrollRunnable and onLoadFinish also read or write.
 */
package app.attention;

import app.browser.BrowserUtils;
import app.databinding4.RefreshListBinding3;
import app.home.card.CardProviderSelector;
import app.loadmore.LoadMoreHelper;
import app.media.AppConfig;
import app.runner.TaskRunner;
import app.video.CallbackAdapter;

import listener.AdapterHolder;

import base.BaseFragment;

import event.LoginSuccessEvent;

import org.greenrobot.eventbus.Subscribe;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.recyclerview.AutoLayoutManager;
import com.scwang.smart.refresh.header.ClassicsHeader;

import home.feed.HomeExposureAdapter;

import java.util.List;

import event.FavoriteEvent;
import app.event.IntroFollowEvent;
import app.event.AddLikeEvent;
import event.RecommendFollowItem;
import event.RefreshPageEvent;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/Attention")
public class AttentionFragment extends BaseFragment<RefreshListBinding3, AttentionViewModel2> implements AttentionView {
    /**
     * Main grid adapter. Its items list is indexed with gridView positions in the event handlers,
     * so a card's index in items must be its adapter position.
     */
    public HomeExposureAdapter adapter;
    /**
     * Horizontal avatar strip adapter, refilled with AvatarViewModel items on every finished load.
     */
    public CardProviderSelector avatarAdapter;
    /**
     * Recommended-follow list adapter, filled with RecFollowsViewModel items: replaced on refresh,
     * appended on load-more.
     */
    public CardProviderSelector recFollowsAdapter;
    /**
     * Grid layout manager, kept so VideoScrollListener can read the visible range; it stays null
     * if initView ran without a binding.
     */
    public AutoLayoutManager layoutManager;

    /**
     * Mirrors setUserVisibleHint; autoPlayItem and loop play do nothing while it is false.
     */
    public boolean userVisible;
    /**
     * A gridView child index (first visible row is 0), not an adapter position. -1 means nothing
     * to replay; onLoadFinish sets 0 and VideoScrollListener sets the started child's index or -1.
     */
    public int playingPosition;

    /**
     * Read and cleared only in onPageResume, where it lets a current Jzvd player resume instead of
     * rebinding the grid.
     */
    public boolean resumeNeeded;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment;
     * onPageStart uses it for a delayed task.
     */
    public final Handler handler;
    /**
     * Read from the HOME_TAB argument; when true the spacer view is shown.
     */
    public boolean homeTab;

    public AttentionFragment() {
        // Starts at -1 so onPageResume has no position to replay before the first load.
        playingPosition = -1;
        resumeNeeded = false;
        handler = new Handler();
        homeTab = false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.refresh_list3;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(AttentionViewModel2.class);
    }

    @Override
    public final void initView() {
        super.initView();
        // getArguments() is null when the fragment was created without arguments; the catch
        // absorbs the resulting exception and homeTab keeps false.
        try {
            homeTab = getArguments().getBoolean("HOME_TAB", false);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        if (homeTab) {
            ((RefreshListBinding3) binding).spacer.setVisibility(View.VISIBLE);
        }
        // Paired with the matching l(this) call in onDestroy; add or remove both together. A pager
        // that rebuilds its pages makes the view again, with the fragment still registered.
        if (!U9.AppEventBus.b().e(this)) {
            U9.AppEventBus.b().j(this);
        }
        // Without a binding none of the lists, adapters or layoutManager are set up and the view
        // model is never initialized.
        if (binding != null) {
            ((RefreshListBinding3) binding).toolbarLayout.setVisibility(View.VISIBLE);
            ((RefreshListBinding3) binding).secondaryListView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            ((RefreshListBinding3) binding).secondaryListView.setLayoutManager(layoutManager);

            CardProviderSelector itemAdapter = recFollowsAdapter = new CardProviderSelector(7);
            ((RefreshListBinding3) binding).secondaryListView.setAdapter(itemAdapter);

            // Orientation 0 is RecyclerView.HORIZONTAL, so the avatar strip scrolls sideways
            // without reversed layout.
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), 0, false);
            ((RefreshListBinding3) binding).listView.setHasFixedSize(true);
            ((RefreshListBinding3) binding).listView.setLayoutManager(layoutManager2);

            CardProviderSelector itemAdapter2 = avatarAdapter = new CardProviderSelector(6);
            ((RefreshListBinding3) binding).listView.setAdapter(itemAdapter2);

            ((RefreshListBinding3) binding).gridView.setHasFixedSize(true);
            AutoLayoutManager layoutManager3 = this.layoutManager = new AutoLayoutManager(getContext());
            ((RefreshListBinding3) binding).gridView.setLayoutManager(layoutManager3);
            HomeExposureAdapter adapter = new HomeExposureAdapter();
            this.adapter = adapter;
            adapter.pageSource = "subcribe";
            ((RefreshListBinding3) binding).gridView.setAdapter(adapter);
            ((RefreshListBinding3) binding).refreshLayout.setRefreshHeader(new ClassicsHeader(getContext(), null));
            // Pull-to-refresh goes through this CallbackAdapter, which holds the fragment.
            CallbackAdapter refreshListener = new CallbackAdapter(7, this);
            ((RefreshListBinding3) binding).refreshLayout.setOnRefreshListener(layout -> refreshListener.onRefresh());
            LoadMoreHelper loadMoreHelper = this.adapter.getLoadMoreHelper();
            loadMoreHelper.listener = new AdapterHolder(this);
            loadMoreHelper.refreshLoadMoreState();
            ((RefreshListBinding3) binding).gridView.addOnChildAttachStateChangeListener(new VideoDetachListener());
            ((RefreshListBinding3) binding).gridView.addOnScrollListener(new VideoScrollListener(this));

            // initModel comes last because the first load ends in onLoadFinish, which writes into
            // adapter, avatarAdapter and recFollowsAdapter; they must exist by then.
            setupRefresh(((RefreshListBinding3) binding).refreshLayout);
            setupList();
            ((AttentionViewModel2) viewModel).initModel();
        }
    }

    @Override
    public final void onPageStart() {
        super.onPageStart();
        // Runs a TaskRunner for this fragment half a second later on handler's thread.
        handler.postDelayed(new TaskRunner(16, this), 500L);
    }

    @Override
    public final void onPageResume() {
        super.onPageResume();
        // A resume only happens when a player is current and resume was requested; otherwise the
        // grid is rebound so cards redraw any changed state.
        if ((Jzvd.CURRENT_JZVD != null) && resumeNeeded) {
            Jzvd.goOnPlayOnResume();
            resumeNeeded = false;
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Posted so it runs after the grid's next layout pass; ScrollRunnable mode 0 autoplays the
        // child at playingPosition.
        if ((layoutManager != null) && (playingPosition > -1)) {
            ((RefreshListBinding3) binding).gridView.post(new ScrollRunnable(this, 0));
        }
    }

    /**
     * Full reload of the first page; refreshData marks the model as refreshing before requesting.
     */
    @Override
    public final void onRefresh() {
        ((AttentionViewModel2) viewModel).refreshData();
    }

    /**
     * Called by the view model when a load-more request fails, to stop the footer spinner.
     */
    @Override
    public final void finishLoadMore() {
        ((RefreshListBinding3) binding).refreshLayout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFavEvent(FavoriteEvent event) {
        // Type 1 routes to the favorite counter in updateCount.
        updateCount(1, event.count, event.workId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddLikeEvent(AddLikeEvent eventBase) {
        // Type 2 routes to the like counter; updateCount treats any type other than 1 this way.
        updateCount(2, eventBase.count, eventBase.workId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the shared playing index so no other page treats a stale position as playing.
        BrowserUtils.playingIndex = -1;
        Jzvd.releaseAllVideos();
        // Unregisters the registration made in initView.
        U9.AppEventBus.b().l(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntroFollowEvent(IntroFollowEvent event) {
        // First pass marks every card by this author as not followed, including rows off screen,
        // so they bind with the new state when they scroll in.
        for (BaseCustomViewModel item : (List<BaseCustomViewModel>) adapter.items) {
            if (!(item instanceof VideoCardViewModel)) {
                continue;
            }
            VideoCardViewModel videoItem = (VideoCardViewModel) item;
            if (videoItem.authorId.equals(event.authorId)) {
                videoItem.isFollow = false;
            }
        }

        RecyclerView recyclerView = ((RefreshListBinding3) binding).gridView;
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Both are -1 (NO_POSITION) when nothing is laid out, and the i >= 0 check then skips
            // the single pass.
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();

            int i = firstVisible;
            while (i <= lastVisible) {
                if ((i >= 0) && (i < adapter.items.size())) {
                    BaseCustomViewModel item = (BaseCustomViewModel) adapter.items.get(i);
                    if (item instanceof VideoCardViewModel) {
                        VideoCardViewModel videoItem = (VideoCardViewModel) item;
                        if (videoItem.authorId.equals(event.authorId)) {
                            // Child index is adapter position minus first visible position: with
                            // firstVisible 4, the card at position 6 is child 2.
                            View view = ((RefreshListBinding3) binding).gridView.getChildAt(i - firstVisible);
                            if (view != null) {
                                TextView textView = view.findViewById(R.id.tvFollow);
                                if (textView != null) {
                                    // The first pass has just set isFollow to false on every
                                    // matching card, so matching rows get the unfollowed label.
                                    if (videoItem.isFollow) {
                                        textView.setText("已关注");
                                        textView.setTextColor(Color.parseColor("#999999"));
                                    } else {
                                        textView.setText("+关注");
                                        textView.setTextColor(Color.parseColor("#FB010D"));
                                    }
                                }
                            }
                        }
                    }
                }
                i++;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent eventBase) {
        // viewModel is checked because the event can arrive before createViewModel has supplied
        // one.
        if (viewModel != null) {
            ((AttentionViewModel2) viewModel).refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPageEvent(RefreshPageEvent eventBase) {
        if (viewModel != null) {
            ((AttentionViewModel2) viewModel).refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCompleteEvent(RecommendFollowItem eventBase) {
        AppConfig.getInstance().getClass();
        // Loop play needs both the app setting and the page being visible to the user.
        if (AppConfig.isLoopPlay() && userVisible) {
            String workId = eventBase.workId;
            LinearLayoutManager layoutManager = (LinearLayoutManager) ((RefreshListBinding3) binding).gridView.getLayoutManager();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();

            // Scans only visible rows for the card whose video finished, matched by workId.
            for (int i = firstVisible; i <= lastVisible; i++) {
                if ((i < 0) || (i >= adapter.items.size())) continue;
                BaseCustomViewModel item = (BaseCustomViewModel) adapter.items.get(i);
                if (!(item instanceof VideoCardViewModel)) continue;
                VideoCardViewModel videoItem = (VideoCardViewModel) item;
                if (!videoItem.workId.equals(workId)) continue;
                // Start the video card that follows the finished one
                View view = ((RefreshListBinding3) binding).gridView.getChildAt((i + 1) - firstVisible);
                if (view != null) {
                    ((RefreshListBinding3) binding).gridView.smoothScrollToPosition(i + 1);
                    ViewGroup container = (ViewGroup) view.findViewById(R.id.videoContainer);
                    // A next row without a video container, or whose first child isn't a Jzvd, is
                    // scrolled to but not started.
                    if (container != null) {
                        View innerChild = container.getChildAt(0);
                        if ((innerChild != null) && (innerChild instanceof Jzvd)) {
                            Jzvd videoView = (Jzvd) innerChild;
                            videoView.startButton.performClick();
                        }
                    }
                }
            }
        }
    }

    /**
     * position is a child index of gridView, so 0 means the first visible row, not the first item
     * in the feed.
     */
    public final void autoPlayItem(int position) {
        AppConfig.getInstance().getClass();
        if (AppConfig.isAutoPlay() && userVisible) {
            View view = ((RefreshListBinding3) binding).gridView.getChildAt(position);
            if (view != null) {
                ViewGroup container = (ViewGroup) view.findViewById(R.id.videoContainer);
                if (container != null) {
                    View innerChild = container.getChildAt(0);
                    if ((innerChild != null) && (innerChild instanceof Jzvd)) {
                        Jzvd videoView = (Jzvd) innerChild;
                        // Only a player in state 0 is started, so one in any other state is not
                        // clicked again.
                        if (videoView.state == 0) {
                            videoView.startButton.performClick();
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates both the model and the label of the first visible card with this workId, then
     * returns. A card that isn't visible keeps its old count in the model until it is reloaded.
     */
    public final void updateCount(int type, int count, String workId) {
        RecyclerView recyclerView = ((RefreshListBinding3) binding).gridView;
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int lastVisible = layoutManager.findLastVisibleItemPosition();

            for (int i = firstVisible; i <= lastVisible; i++) {
                if ((i < 0) || (i >= adapter.items.size())) continue;
                BaseCustomViewModel item = (BaseCustomViewModel) adapter.items.get(i);
                if (!(item instanceof VideoCardViewModel)) continue;
                VideoCardViewModel videoItem = (VideoCardViewModel) item;
                if (!videoItem.workId.equals(workId)) continue;
                View view = ((RefreshListBinding3) binding).gridView.getChildAt(i - firstVisible);
                if (view != null) {
                    // Type 1 writes favCount and tv_star_num; any other type writes supportCount
                    // and tv_like_num. The model changes only when the label is found.
                    if (type == 1) {
                        TextView textView = view.findViewById(R.id.tv_star_num);
                        if (textView != null) {
                            videoItem.favCount = count;
                            textView.setText(String.valueOf(count));
                        }
                        return;
                    }
                    TextView textView = view.findViewById(R.id.tv_like_num);
                    if (textView != null) {
                        videoItem.supportCount = count;
                        textView.setText(String.valueOf(count));
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read by autoPlayItem, onVideoCompleteEvent and the scroll listener through the public
        // field.
        this.userVisible = isVisibleToUser;
    }
}
