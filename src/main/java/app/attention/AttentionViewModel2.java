/*
 * Drives loading for the followed-authors page through a FollowListModel. initModel creates the
 * model, attaches itself and requests the first page; refreshData repeats that request as a
 * refresh, and loadMore fetches the next page either from model.url or through the loader's
 * loadPage. Replies arrive in onLoadFinish, which sorts items into video cards, avatars and
 * recommended follows and writes them into the fragment's adapters and layout visibility.
 * refreshData and loadMore cast and use model, so initModel has to run first.
 */
package app.attention;

import loader.BaseLoader;
import loader.BaseModel2;
import loader.BasePresenter;

import network.HttpConfig;

import request.GetRequest;
import request.HttpRequest;

import base.BaseFragment;

import app.adapter2.HttpUtils;
import app.audio.StringUtils;
import app.click.ClickDispatcher;
import app.databinding4.RefreshListBinding3;
import app.loadmore.LoadMoreHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.home.attention.bean.viewmodel.AvatarViewModel;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ui.binding.NavClickListener;

import util.AppUtils;
import com.jaldavan.user.bean.VideoBean;

public class AttentionViewModel2 extends BaseViewModel implements BasePresenter {
    public final void refreshData() {
        FollowListModel model = (FollowListModel)this.model;
        // The refreshing flag is passed into the ListAnswer built by requestFollowList.
        model.refreshing = true;
        model.requestFollowList();
    }

    @Override
    public final void detachUi() {
        super.detachUi();
        BaseModel2 model = this.model;
        // model is null when initModel never ran, such as when initView had no binding; this
        // undoes the attach from initModel.
        if (model != null) {
            ((FollowListModel)model).detach(this);
        }
    }

    public final void initModel() {
        model = new FollowListModel();
        ((FollowListModel)model).attach(this);
        ((FollowListModel)model).requestFollowList();
    }

    public final void loadMore() {
        BaseLoader model = (FollowListModel) this.model;
        // Load-more is never a refresh, so this reply is treated as appended pages.
        model.refreshing = false;
        // A non-empty model.url is requested directly as the next page; otherwise the loader's own
        // loadPage is used.
        if (!TextUtils.isEmpty(model.url)) {
            String url = model.url;
            HttpRequest request = new GetRequest(url);
            // Headers are built the same way as in requestFollowList.
            String device = HelperUtils.c(request.headers, "XX-Device-Type", "android");
            String token = text.StringHelper.timestamp(HelperUtils.e(request.headers, "User-Token", device), "");
            request.headers.put("timestap", token);
            AppUtils.hasSize();
            request.headers.put("TK-Token", "");
            // NO_CACHE sends each next-page request to the network instead of answering from the
            // HTTP cache.
            request.cacheMode = CacheMode.NO_CACHE;
            String followUrl = request.url;
            if (followUrl != null && !followUrl.startsWith("http://") && !followUrl.startsWith("https://")) {
                String baseUrl = HttpConfig.getInstance().baseUrl;
            }
            // Only sent without a system proxy or in a debuggable build
            Context context = request.context;
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                request.execute();
                LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                // The reply handler gets false as its refreshing value and maps each VideoBean to
                // a card.
                request.execute(model.new ListAnswer<>(VideoBean.class, false, VideoCardViewModel::of));
            }
            return;
        }
        // No stored next-page URL: falls back to the loader's paging with refreshing false.
        model.loadPage(null, true, model.refreshing);
    }

    @Override
    public final void onLoadFinish(BaseLoader baseLoader, Object object, boolean isFailed, boolean isRefresh) {
        ArrayList<BaseCustomViewModel> items = (ArrayList<BaseCustomViewModel>) object;
        AttentionView view = (AttentionView) getPageView();
        // A null page view means the UI has been detached, and the result is dropped.
        if (view != null) {
            if (isFailed) {
                // A failed refresh shows the empty state; a failed load-more only stops the footer
                // spinner.
                if (isRefresh) {
                    ((BaseFragment) view).showEmpty();
                } else {
                    ((AttentionFragment) view).finishLoadMore();
                }
                return;
            }
            List<BaseCustomViewModel> cards = new ArrayList<>();
            List<BaseCustomViewModel> avatars = new ArrayList<>();
            ArrayList<BaseCustomViewModel> refollows = new ArrayList<>();
            // Items of any other type are dropped.
            for (BaseCustomViewModel item : items) {
                if (item instanceof VideoCardViewModel) {
                    cards.add(item);
                } else if (item instanceof AvatarViewModel) {
                    avatars.add(item);
                } else if (item instanceof RecFollowsViewModel) {
                    refollows.add(item);
                }
            }

            AttentionView fragment = (AttentionView) getPageView();
            // Refresh replaces the cards and ends the pull animation; load-more appends them.
            if (isRefresh) {
                ((AttentionFragment) fragment).adapter.setData(cards);
                ((AttentionFragment) fragment).resetState();
                ((RefreshListBinding3) ((AttentionFragment) fragment).binding).refreshLayout.finishRefresh();
            } else {
                // A non-empty page marks load-more Complete so more can be requested; an empty
                // page marks it End.
                if (cards.size() > 0) {
                    ((AttentionFragment) fragment).adapter.addData(cards);
                    LoadMoreHelper loadMoreHelper = ((AttentionFragment) fragment).adapter.getLoadMoreHelper();
                    if (loadMoreHelper.canLoadMore()) {
                        loadMoreHelper.loadMoreStatus = LoadMoreStatus.Complete;
                        loadMoreHelper.adapter.notifyItemChanged(loadMoreHelper.getLoadMoreItemCount());
                        loadMoreHelper.checkNotFullScreen();
                    }
                } else {
                    LoadMoreHelper loadMoreHelper = ((AttentionFragment) fragment).adapter.getLoadMoreHelper();
                    if (loadMoreHelper.canLoadMore()) {
                        loadMoreHelper.loadMoreStatus = LoadMoreStatus.End;
                        int loadMoreItemPosition = loadMoreHelper.getLoadMoreItemCount();
                        loadMoreHelper.adapter.notifyItemChanged(loadMoreItemPosition);
                    }
                }
            }
            ((RefreshListBinding3) ((AttentionFragment) fragment).binding).footerLayout.setVisibility(View.GONE);
            ((RefreshListBinding3) ((AttentionFragment) fragment).binding).gridView.setVisibility(View.VISIBLE);
            ((RefreshListBinding3) ((AttentionFragment) fragment).binding).emptyLayout.setVisibility(View.VISIBLE);

            AttentionFragment f2 = (AttentionFragment) getPageView();
            // Avatars are replaced on every load, including load-more, so a page with no avatars
            // empties the strip.
            f2.avatarAdapter.setData(avatars);

            ((RefreshListBinding3) f2.binding).gridView.post(new ScrollRunnable(f2, 1));
            f2.playingPosition = 0;
            // The footer link appears only with more than five avatars: six shows it, five hides
            // it.
            if ((f2.avatarAdapter.items != null) && (f2.avatarAdapter.items.size() > 5)) {
                ((RefreshListBinding3) f2.binding).footerText.setVisibility(View.VISIBLE);
                NavClickListener avatarClickListener = new NavClickListener(5);
                ((RefreshListBinding3) f2.binding).footerText.setOnClickListener(avatarClickListener);
            } else { ((RefreshListBinding3) f2.binding).footerText.setVisibility(View.GONE); }
            f2.avatarAdapter.notifyDataSetChanged();


            AttentionFragment f3 = (AttentionFragment) getPageView();
            if (com.bumptech.glide.CommonHelpers.h(refollows)) {
                return;
            }
            // Refresh replaces the recommended follows and load-more appends them; with any
            // present the grid and empty layout are hidden and footerLayout is shown.
            if (isRefresh) {
                f3.recFollowsAdapter.setData(refollows);
            } else {
                f3.recFollowsAdapter.addData(refollows);
            }
            ((RefreshListBinding3) f3.binding).footerLayout.setVisibility(View.VISIBLE);
            ((RefreshListBinding3) f3.binding).gridView.setVisibility(View.GONE);
            ((RefreshListBinding3) f3.binding).emptyLayout.setVisibility(View.GONE);
            f3.recFollowsAdapter.notifyDataSetChanged();

            // Joins the uids with commas: "a", "b", "c" gives "a,b,c". While uids is still empty
            // the next uid is assigned without a comma, so an empty first uid leaves no leading
            // comma.
            String uids = "";
            for (int i = 0; i < refollows.size(); i++) {
                RecFollowsViewModel itemViewModel = (RecFollowsViewModel) refollows.get(i);
                if (TextUtils.isEmpty(uids)) {
                    uids = itemViewModel.uid;
                } else {
                    uids = StringUtils.builderOf(uids, ",").append(itemViewModel.uid).toString();
                }
            }
            // The header text click gets the joined uid string together with the items it came
            // from.
            ClickDispatcher headerTextClickListener = new ClickDispatcher(f3, uids, refollows);
            ((RefreshListBinding3) f3.binding).headerText.setOnClickListener(headerTextClickListener);
        }
    }
}
