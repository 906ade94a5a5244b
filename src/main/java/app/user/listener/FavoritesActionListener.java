/*
 * Handles the two buttons of the favorites screen's edit bar: action 0 toggles select-all on the
 * visible tab, and any other action deletes the selected cards. Both branches first find the
 * current tab's FavoritesFragment through its ViewPager2 fragment tag and cache it in the
 * activity's tabHelper. The delete branch builds an id string from a mode-dependent field and
 * removes the selected cards locally. It then resets the selection count through the tab's
 * callback and posts the ids to a mode-specific unfavorite endpoint.
 */
package app.user.listener;

import com.jaldavan.common.bean.CommonBean;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.ui.FavoritesActivity;
import com.jaldavan.user.viewmodel.FavoritesCardViewModel;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.audio.StringUtils;
import app.favorites.FavoritesFragment;
import httpconfig.HttpSettings;
import network.NetworkUtils;
import request.ApiCallRequest;
import request.HttpRequest;
import selection.SelectionCallback;

public final class FavoritesActionListener implements View.OnClickListener {
    /**
     * 0 runs the select-all toggle; every other value runs the delete path.
     */
    public final int action;
    public final FavoritesActivity activity;

    public FavoritesActionListener(FavoritesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // 全选
                boolean isLoaded = activity.isDataLoaded;
                // isDataLoaded holds the select-all state here, and it is flipped first so the
                // label and every card flag below read the new value.
                activity.isDataLoaded = !isLoaded;
                activity.binding.selectAllButton.setText(!isLoaded ? "取消全选" : "全选");

                // 取当前页的 Fragment
                int currentItem = activity.binding.viewPager.getCurrentItem();
                // ViewPager2's FragmentStateAdapter tags each page fragment as "f" plus its item
                // id, which is the position when default ids are kept; for example, page 1 is
                // found under "f1".
                String f = "f" + currentItem;
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(f);
                // If the lookup finds no FavoritesFragment, the previously cached tabHelper is
                // used, so it must already be set before this runs.
                if (fragment instanceof FavoritesFragment) {
                    activity.tabHelper = (FavoritesFragment) fragment;
                }

                FavoritesFragment tab = activity.tabHelper;
                boolean selectAll = activity.isDataLoaded;
                // Only FavoritesCardViewModel items carry a selection flag; other view model types
                // in the list are left unchanged.
                for (BaseCustomViewModel model : (List<BaseCustomViewModel>) tab.adapter.data) {
                    if (model instanceof FavoritesCardViewModel) {
                        ((FavoritesCardViewModel) model).isSelect = selectAll;
                    }
                }
                tab.adapter.notifyDataSetChanged();
                // Selecting all reports the whole list size, so a list of 12 items reports 12;
                // deselecting reports 0.
                int selectedCount = selectAll ? tab.adapter.data.size() : 0;
                SelectionCallback callback = tab.selectionCallback;
                // The callback is optional; with none registered, the count update is skipped.
                if (callback != null) {
                    callback.onSelectedCountChanged(selectedCount);
                }
                return;
            }
            default: {
                // 删除选中项
                int currentItem = activity.binding.viewPager.getCurrentItem();
                String f = "f" + currentItem;
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(f);
                if (fragment instanceof FavoritesFragment) {
                    activity.tabHelper = (FavoritesFragment) fragment;
                }

                FavoritesFragment tab = activity.tabHelper;
                // The tab mode decides which id each selected card contributes: mode 0 uses
                // workId, 1 uses vod_id and 2 uses collect_id. Any other mode leaves ids empty, so
                // nothing is removed or sent.
                int mode = tab.mode;
                String ids;
                if (mode == 0) {
                    ids = "";
                    for (BaseCustomViewModel model : (List<BaseCustomViewModel>) tab.adapter.data) {
                        if (model instanceof FavoritesCardViewModel) {
                            FavoritesCardViewModel card = (FavoritesCardViewModel) model;
                            if (card.isSelect) {
                                // ids is rebuilt for each selected card from the previous string,
                                // the card's id and a comma separator.
                                ids = StringUtils.appendWithSeparator(StringUtils.newBuilder(ids), card.workId, ",");
                            }
                        }
                    }
                } else if (mode == 1) {
                    ids = "";
                    for (BaseCustomViewModel model : (List<BaseCustomViewModel>) tab.adapter.data) {
                        if (model instanceof FavoritesCardViewModel) {
                            FavoritesCardViewModel card = (FavoritesCardViewModel) model;
                            if (card.isSelect) {
                                ids = StringUtils.appendTextWithSeparator(StringUtils.newBuilder(ids), card.vod_id, ",");
                            }
                        }
                    }
                } else if (mode == 2) {
                    ids = "";
                    for (BaseCustomViewModel model : (List<BaseCustomViewModel>) tab.adapter.data) {
                        if (model instanceof FavoritesCardViewModel) {
                            FavoritesCardViewModel card = (FavoritesCardViewModel) model;
                            if (card.isSelect) {
                                ids = StringUtils.appendTextWithSeparator(StringUtils.newBuilder(ids), card.collect_id, ",");
                            }
                        }
                    }
                } else {
                    ids = "";
                }

                // An empty id string means no card was selected or the mode is unknown; in that
                // case the list stays as it is and no request is made.
                if (!TextUtils.isEmpty(ids)) {
                    // 去掉末尾的逗号
                    String idList = StringUtils.substringOf(ids, 1, 0);
                    // Selected cards are gathered first and removed in one removeAll call, because
                    // removing inside the for-each loop would throw
                    // ConcurrentModificationException.
                    ArrayList<BaseCustomViewModel> selected = new ArrayList<>();
                    for (BaseCustomViewModel model : (List<BaseCustomViewModel>) tab.adapter.data) {
                        if (model instanceof FavoritesCardViewModel && ((FavoritesCardViewModel) model).isSelect) {
                            selected.add(model);
                        }
                    }
                    // The cards disappear locally before the server is contacted, so the screen
                    // shows the deletion even if no request goes out.
                    tab.adapter.data.removeAll(selected);
                    tab.adapter.notifyDataSetChanged();
                    SelectionCallback callback = tab.selectionCallback;
                    if (callback != null) {
                        callback.onSelectedCountChanged(0);
                    }

                    // Mode 1 has its own film endpoint. Every other mode posts to the general
                    // endpoint, with type 1 for mode 2 and type 0 otherwise.
                    int deleteType = 0;
                    String path;
                    if (tab.mode == 1) {
                        path = "/api/user/favorites/unsetFilmFavorite";
                    } else {
                        if (tab.mode == 2) {
                            deleteType = 1;
                        }
                        path = "/api/user/Favorites/unsetFavorites";
                    }

                    HttpRequest request = new ApiCallRequest(path);
                    HttpHeaders headers = request.headers;
                    HttpParams params = request.params;
                    // The user token header identifies whose favorites are removed, and the device
                    // type header is sent alongside it.
                    headers.put("User-Token", StringUtils.getUserToken());
                    headers.put("XX-Device-Type", "android");
                    params.put("id", idList);
                    params.put("type", "" + deleteType);
                    // Caching is turned off, so this call is not answered from a cache.
                    request.cacheMode = CacheMode.NO_CACHE;
                    String requestUrl = request.url;
                    if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                        String baseUrl = HttpSettings.getInstance().baseUrl;
                    }
                    Context context = request.context;
                    // 需要检查网络时，仅在网络可用时发出请求
                    if (!NetworkUtils.isNetworkCheckEnabled() || NetworkUtils.isNetworkAvailable(context)) {
                        // The request is built and then executed. When the network check is
                        // enabled and no network is available, the local removal above stays but
                        // nothing is sent.
                        request.build();
                        LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                        request.execute(CommonBean.ANSWER_CHECK);
                    }
                }
                return;
            }
        }
    }
}
