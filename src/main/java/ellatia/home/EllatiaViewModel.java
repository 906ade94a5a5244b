/*
 * Holds the page's filter state and drives its requests: the tags first, then list pages through
 * EllatiaRepository with the selected tag ids, sort order and episodes filter. initModel must run
 * before any request, because every request path casts model to EllatiaRepository, which is
 * registered with this as its callback. onLoadFinish tells the answers apart by key and updates
 * the hosting EllatiaHomeFragment.
 */
package ellatia.home;

import android.content.Context;

import app.config.AppConfig;
import app.http.GetRequest;
import app.http.HttpRequest;
import model.BaseModel;
import model.ModelCallback;
import network.NetworkUtils;

import app.databinding4.MultiCardBinding;
import ellatia.adapter.EllatiaGridAdapter;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.EllatiaListBean;
import com.jaldavan.common.bean.EllatiaTagListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class EllatiaViewModel extends BaseViewModel implements ModelCallback {
    public String sortOrder = "";
    public String episodesFilter = "";
    /**
     * Tags the user confirmed in the filter dialog, in confirm order, kept free of duplicate item
     * ids by addSelectedTag.
     */
    public final ArrayList<EllatiaTagListBean.TagBean> selectedTags = new ArrayList<>();

    /**
     * A linear scan by item_id; a tag whose id is already present is dropped, so confirming twice
     * never sends an id twice.
     */
    public final void addSelectedTag(EllatiaTagListBean.TagBean tagBean) {
        Iterator<EllatiaTagListBean.TagBean> it = this.selectedTags.iterator();
        while (it.hasNext()) {
            if (it.next().getItem_id().equals(tagBean.getItem_id())) {
                return;
            }
        }
        this.selectedTags.add(tagBean);
    }

    /**
     * Joins item ids with commas and no spaces: ids 3 and 7 give "3,7"; no selected tags give an
     * empty string.
     */
    public final String getSelectedTagIds() {
        StringBuilder sb = new StringBuilder();
        if (this.selectedTags.size() != 0) {
            for (EllatiaTagListBean.TagBean tagBean : this.selectedTags) {
                if (sb.length() == 0) {
                    sb.append(tagBean.getItem_id());
                } else {
                    sb.append(",");
                    sb.append(tagBean.getItem_id());
                }
            }
        }
        return sb.toString();
    }

    public final void requestTags() {
        HttpRequest request = new GetRequest("/api/movies/ellatia/ellatiaTags");
        request.tag = "HOME_ELLATIA_TAG_LIST";
        String url = request.url;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = AppConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        if (!NetworkUtils.isCheckEnabled() || NetworkUtils.isConnected(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            // The tags' answer reaches the view model through the repository, as the list's does.
            request.execute(((EllatiaRepository) this.model).new Answer(request.url,
                    body -> HttpRequest.listOf(body, EllatiaTagListBean.TagBean.class)));
        }
    }

    /**
     * Every list request reads the filters at call time, so a confirm followed by reloadPlaylets
     * applies them at once.
     */
    public final void loadPlaylets(int i) {
        ((EllatiaRepository) this.model).requestEllatiaList(i, getSelectedTagIds(), this.sortOrder, this.episodesFilter);
    }

    public final void reloadPlaylets() {
        ((EllatiaRepository) this.model).requestEllatiaList(1, getSelectedTagIds(), this.sortOrder, this.episodesFilter);
    }

    public final void initModel() {
        // Replaces any earlier repository; register makes this view model the receiver of its load
        // results.
        this.model = new EllatiaRepository();
        ((EllatiaRepository) this.model).register(this);
    }

    /**
     * The tags fill the page's tag strip, and then the first page of the list is asked for; a
     * list page fills the grid (page 1 replaces it, a later page is appended).
     */
    @Override
    public void onLoadFinish(BaseModel model, String key, Object data) {
        // Results that arrive with no page view, or a different one, are dropped without touching
        // state.
        if (!(getPageView() instanceof EllatiaHomeFragment)) {
            return;
        }
        EllatiaHomeFragment page = (EllatiaHomeFragment) getPageView();
        MultiCardBinding binding = (MultiCardBinding) page.binding;
        if ("/api/movies/ellatia/ellatiaTags".equals(key)) {
            page.tagList.clear();
            page.tagList.addAll((List<EllatiaTagListBean.TagBean>) data);
            // Submits a copy because the adapter's differ skips a list instance it already holds.
            page.tagAdapter.submitList(new ArrayList<>(page.tagList));
            // The first list page is requested only after the tags arrive.
            reloadPlaylets();
            return;
        }
        // Every key but the tags path is treated as a list page; page 1 or lower counts as first,
        // while a result for page 3, say, is appended.
        page.showListPage(binding.refreshLayout, (EllatiaGridAdapter) binding.topRecycler.getAdapter(),
                (List<EllatiaListBean.EllatiaBean>) data, ((EllatiaRepository) model).page <= 1);
    }

    /** A failed load shows the empty state, whose tap reloads the list. */
    @Override
    public void onLoadFail(BaseModel model, String key, String message) {
        if (getPageView() instanceof EllatiaHomeFragment) {
            EllatiaHomeFragment page = (EllatiaHomeFragment) getPageView();
            page.showListFailure(((MultiCardBinding) page.binding).refreshLayout, ((EllatiaRepository) model).page <= 1);
        }
    }
}
