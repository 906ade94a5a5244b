/*
 * Runs the search screen, which has an input box, a history tag cloud, a suggestion list and a
 * paged result grid inside a SmartRefreshLayout. onCreate wires the listeners and both lists, then
 * calls resetViews so the start state shows history, and only then calls viewModel.initModel.
 * performSearch puts the keyword at the front of the stored history and switches to the result
 * views. It then passes the keyword to viewModel.search. The overridden loading hooks end the
 * refresh and load-more states or show the result area with no data.
 */
package com.jaldavan.search;

import app.loading.LoadingActivity;

import app.search.DataBindingComponent2;
import app.search.SearchClickListener;
import app.search.SearchEditorActionListener;
import app.search.SearchResultListener;
import app.search.InputTextWatcher;
import app.search.HotWordsAdapter;
import app.search.SearchViewModel;

import app.comment.CommentAdapter;

import app.media.AppConfig;

import app.home.card.CardProviderSelector;

import app.adapter2.TypedHolder;

import app.browser.BrowserUtils;

import com.jaldavan.base.viewmodel.BaseViewModel;

import binding.SearchActivityBinding;

import prefs.PreferenceStore;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * @描述 搜索结果展示
 **/
@Route(path = "/search/searchMain")
public class SearchActivity extends LoadingActivity<SearchActivityBinding, SearchViewModel> implements DataBindingComponent2 {

    /**
     * Holds the history as last read by refreshHistory, and is replaced on each call.
     */
    public ArrayList<String> historyWords;
    public static final int initialPosition = 0;
    /**
     * suggestAdapter holds this list; being final, the reference it was given never changes.
     */
    public final ArrayList<String> suggestions = new ArrayList<>();
    public boolean searchPending = false;
    public InputMethodManager inputMethodManager;
    public CardProviderSelector searchResultAdapter;
    public CommentAdapter suggestAdapter;
    /**
     * Inflated once in onCreate and registered as searchResultAdapter's empty view, with its retry
     * button hidden.
     */
    public View emptyView;

    @Override
    public final int getLayoutId() {
        return R.layout.search_activity_layout;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SearchViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each SearchClickListener gets its own code (0 back, 1 timeLayout, 2 clear, 3
        // clearSearch), so one class serves four views.
        binding.back.setOnClickListener(new SearchClickListener(this, 0));
        binding.timeLayout.setOnClickListener(new SearchClickListener(this, 1));
        binding.searchEt.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.clear.setOnClickListener(new SearchClickListener(this, 2));
        binding.clearSearch.setOnClickListener(new SearchClickListener(this, 3));
        binding.searchEt.addTextChangedListener(new InputTextWatcher(this, 0));
        //搜索结果 列表，网格布局
        int columnCount = BrowserUtils.clicPoiTilesFixColumn(this);
        // The manager is a grid, and its column count comes from
        // BrowserUtils.clicPoiTilesFixColumn for this context.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, columnCount);
        binding.recyclerInfo.setLayoutManager(linearLayoutManager);
        searchResultAdapter = new CardProviderSelector(1);
        binding.recyclerInfo.setAdapter(searchResultAdapter);
        emptyView = getLayoutInflater().inflate(R.layout.layout_search_empty, null);
        ((TextView) emptyView.findViewById(R.id.danger_text)).setText("暂无搜索结果");
        emptyView.findViewById(R.id.btn_retry).setVisibility(View.GONE);
        searchResultAdapter.setEmptyView(emptyView);
        // SearchResultListener handles load-more here and also tag clicks in refreshHistory.
        binding.smartLayout.setRefreshFooter(new ClassicsFooter(this, null));
        binding.smartLayout.setOnLoadMoreListener(new SearchResultListener(this));
        LinearLayoutManager tmpLinearLayoutManager = new LinearLayoutManager(SearchActivity.this);
        tmpLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerCheck.setLayoutManager(tmpLinearLayoutManager);
        suggestAdapter = new CommentAdapter(R.layout.suggestion_item_search, suggestions);
        binding.recyclerCheck.setAdapter(suggestAdapter);
        suggestAdapter.listener = new TypedHolder(11, this);
        // resetViews runs before initModel, so the screen starts with the suggestion and result
        // areas hidden and history shown only if words are stored.
        resetViews();
        viewModel.initModel();
    }


    /**
     * Typed text comes first, then the hint, then an empty string; with an empty box and hint
     * "abc" the result is "abc".
     */
    public final String getSearchText() {
        String searchText = binding.searchEt.getText().toString();
        if (!TextUtils.isEmpty(searchText)) {
            return searchText;
        }
        searchText = binding.searchEt.getHint().toString();
        if (!TextUtils.isEmpty(searchText)) {
            return searchText;
        }
        return "";
    }

    public final void performSearch(String keyword) {
        // A null or empty keyword returns at once, leaving history, views and the view model
        // untouched.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        //添加历史记录，最多保留10条
        AppConfig.getInstance();
        if (!TextUtils.isEmpty(keyword)) {
            ArrayList<String> history = AppConfig.getSearchHistory();
            if (history.contains(keyword)) {
                history.remove(keyword);
            }
            // Moving the keyword to index 0 keeps history newest first without a second copy;
            // searching "b" in [a, b, c] gives [b, a, c].
            history.add(0, keyword);
            // With eleven distinct words after insertion, the word at index 10, the oldest, is
            // removed, leaving ten.
            if (history.size() > 10) {
                history.removeAll(history.subList(10, history.size()));
            }
            JSONArray array = new JSONArray(history);
            array.toString();
            // History is saved as a JSON array string through PreferenceStore; refreshHistory then
            // reads it back through AppConfig.getSearchHistory.
            PreferenceStore.putString(AppConfig.context, "search_history_words", "search_history_list", array.toString());
        }
        refreshHistory();
        showResultViews();
        viewModel.search(keyword);
        //隐藏键盘
        if (this.getCurrentFocus() != null) {
            // getCurrentFocus returns null when no view has focus, so it is checked before its
            // window token is taken.
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        //友盟需要代码
        HashMap<String, String> map = new HashMap<>();
        map.put("searchWord", keyword);
        MobclickAgent.onEvent(SearchActivity.this, "search_action", map);
    }

    @Override
    public final void finishLoadMore() {
        binding.smartLayout.finishLoadMore();
    }

    @Override
    public final void finishRefresh() {
        binding.smartLayout.finishRefresh();
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void showError(String msg) {
        super.showError(msg);
        showResultViews();
        searchResultAdapter.setData(null);
    }

    @Override
    public final void showEmpty() {
        showResultViews();
        searchResultAdapter.setData(null);
    }

    /**
     * Hides the history container, tag cloud, labelText and textCancel, but leaves the suggestion
     * and result areas as they are.
     */
    public final void hideHistoryViews() {
        binding.linearHistory.setVisibility(View.GONE);
        binding.tagFlow.setVisibility(View.GONE);
        binding.labelText.setVisibility(View.GONE);
        binding.textCancel.setVisibility(View.GONE);
    }


    /**
     * Returns to the start state: suggestions and results hidden, history shown only when stored
     * words exist, and labelText and textCancel hidden.
     */
    public final void resetViews() {
        binding.recyclerCheck.setVisibility(View.GONE);
        binding.smartLayout.setVisibility(View.GONE);
        refreshHistory();
        binding.labelText.setVisibility(View.GONE);
        binding.textCancel.setVisibility(View.GONE);
    }

    /**
     * Sets the result state: suggestions and every history view hidden, and the refresh layout
     * holding the grid shown.
     */
    public final void showResultViews() {
        binding.recyclerCheck.setVisibility(View.GONE);
        hideHistoryViews();
        binding.smartLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads history anew on each call and builds a fresh HotWordsAdapter. An empty history hides
     * the container and the tag cloud, so no blank block remains.
     */
    public final void refreshHistory() {
        AppConfig.getInstance();
        historyWords = AppConfig.getSearchHistory();
        if (!historyWords.isEmpty()) {
            binding.linearHistory.setVisibility(View.VISIBLE);
            binding.tagFlow.setVisibility(View.VISIBLE);
            HotWordsAdapter adapter = new HotWordsAdapter(SearchActivity.this, historyWords);
            binding.tagFlow.setAdapter(adapter);
            binding.tagFlow.setOnTagClickListener(new SearchResultListener(this));
        } else {
            binding.linearHistory.setVisibility(View.GONE);
            binding.tagFlow.setVisibility(View.GONE);
        }
    }

}
