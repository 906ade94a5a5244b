/*
 * Handles user actions on the favourites list for one FavoritesFragment. Pull-to-refresh and
 * load-more go to the fragment's presenter. A row tap either toggles selection or opens a video or
 * a collection. Each tap reads the fragment's selectMode and mode at that moment, and selection
 * changes are counted over the fragment's adapter and reported through selectionCallback.
 */
package app.favorites;

import adapter.QuickListAdapter;

import listener.ItemClickListener;
import app.refresh.OnRefreshListener;
import app.refresh.RefreshListener;

import app.user.presenter.FavoritesPresenter;

import request.ApiRequest;
import request.HttpRequest;

import android.text.TextUtils;

import callback.ResultCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.viewmodel.FavoritesCardViewModel;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import adapter.BaseQuickAdapter;
import callbacks.Callback2;

import java.util.List;

import app.media.AppConfig;

public final class FavoritesEventListener implements RefreshListener, OnRefreshListener, ItemClickListener, Callback2 {
    /**
     * Supplies the presenter, adapter, flags and callback that every handler reads; the listener
     * keeps no state of its own.
     */
    public final FavoritesFragment fragment;

    public FavoritesEventListener(FavoritesFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        ((FavoritesPresenter)this.fragment.presenter).loadMore();
    }

    @Override
    public void onItemClick(QuickListAdapter adapter, int position) {
        // The row at this position must be a FavoritesCardViewModel, or the cast throws.
        FavoritesCardViewModel cvm = (FavoritesCardViewModel)adapter.data.get(position);
        if(this.fragment.selectMode) {
            // XOR with true flips the flag, so a selected row becomes unselected and an unselected
            // row becomes selected.
            cvm.isSelect ^= true;
            this.fragment.adapter.notifyItemChanged(adapter.data.indexOf(cvm));
            // The count is rebuilt from the whole list rather than adjusted by one. For example,
            // with three rows selected, tapping one of them reports 2.
            int selectedCount = 0;
            for(BaseCustomViewModel item : (List<BaseCustomViewModel>)this.fragment.adapter.data) {
                if(item instanceof FavoritesCardViewModel && ((FavoritesCardViewModel)item).isSelect) {
                    ++selectedCount;
                }
            }

            // Without a callback the toggle still happens, but the new count goes nowhere.
            if(this.fragment.selectionCallback != null) {
                this.fragment.selectionCallback.onSelectedCountChanged(selectedCount);
            }
        }
        else if(this.fragment.mode == 0) {
            String id = String.valueOf(cvm.workId);
            ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", id).withString("source_page", "my_favor").navigation();
        }
        else if(this.fragment.mode == 1) {
            // Mode 1 passes vod_id as albumId. A null or empty id makes the tap do nothing.
            String id = cvm.vod_id;
            if(!TextUtils.isEmpty(id)) {
                ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", id).withString("source_page", "my_favor").navigation();
            }
        }
        else if(this.fragment.mode == 2) {
            // The mode 2 tap fetches the collection detail for collect_id, and opens the collection
            // at the first video that it lists.
            String id = String.valueOf(cvm.collect_id);
            if(!TextUtils.isEmpty(id)) {
                ApiRequest request = new ApiRequest("/api/portal/videos/collectdetail");
                AppConfig.getInstance();
                String token = HelperUtils.c(request.headers, "TK-Token", "");
                // The value HelperUtils.c returns is sent as the User-Token header. NO_CACHE is
                // set so this request is not answered from the cache.
                request.headers.put("User-Token", token);
                request.headers.put("XX-Device-Type", "android");
                request.params.put("id", id);
                request.cacheMode = CacheMode.NO_CACHE;
                request.execute(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String body) {
                        HomeVideoListBean.DataBean collect = HttpRequest.dataOf(body, HomeVideoListBean.DataBean.class);
                        // Navigation happens only when the parsed body has a non-empty list, and
                        // the id of its first entry becomes playVideoId.
                        if (collect != null && collect.getData() != null && !collect.getData().isEmpty()) {
                            ARouter.getInstance().build("/home/CollectFeaturedDetails").withString("collectId", id)
                                    .withString("playVideoId", String.valueOf(collect.getData().get(0).getId()))
                                    .withString("source_page", "my_favor").navigation();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
            }
        }
    }

    /** The same row tap, as a Callback2. */
    @Override
    public void onEvent(BaseQuickAdapter adapter, int position) {
        // Casts to QuickListAdapter so the tap can reuse onItemClick; any other adapter type fails
        // the cast.
        onItemClick((QuickListAdapter) adapter, position);
    }

    @Override
    public void onRefresh() {
        ((FavoritesPresenter)this.fragment.presenter).tryRefresh();
    }
}
