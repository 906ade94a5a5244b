/*
 * Loads the author's videos into a CardProviderSelector list, with pull-to-refresh and load-more
 * both routed to load. The first request goes to the user-videos endpoint with user_id from the
 * arguments; later ones follow nextPageUrl, which each successful answer replaces. Each body is
 * parsed twice: into card view models for the list, and into HomeVideoListBean for the author
 * header and total.
 */
package com.jaldavan.home.author;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.home.R;
import com.jaldavan.user.bean.VideoBean;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import app.databinding4.RefreshRecyclerBinding;
import app.home.card.CardProviderSelector;
import base.BaseFragment;
import callback.ResultCallback;
import request.GetRequest;
import request.HttpRequest;

/**
 * The author page's list of the author's videos (user_id), a page at a time as it is pulled up;
 * the first page also tells the author page who the author is.
 */
public class AuthorVideosFragment extends BaseFragment<RefreshRecyclerBinding, BaseViewModel> {
    public final CardProviderSelector adapter = new CardProviderSelector(8);
    /**
     * Replaced by every successful answer; an empty value makes the next load-more close with no
     * more data.
     */
    public String nextPageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_authorvideos;
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> load(null));
        binding.refreshLayout.setOnLoadMoreListener(layout -> load(nextPageUrl));
        load(null);
    }

    /** The first page (null), or the page at a next-page link; none past the last. */
    public void load(String pageUrl) {
        // Null means the first page. Any other string is a next-page link, and an empty one ends
        // load-more without sending a request.
        boolean first = pageUrl == null;
        if (!first && TextUtils.isEmpty(pageUrl)) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        HttpRequest request = new GetRequest(first ? "/api/user/public/uservideos" : pageUrl);
        if (first) {
            request.params.put("user_id", getArguments().getString("user_id"));
        }
        request.execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String body) {
                // The same body is read both as a card list and as a page bean.
                ArrayList<VideoCardViewModel> videos = HttpRequest.listOf(body, VideoBean.class, VideoCardViewModel::of);
                HomeVideoListBean page = HttpRequest.beanOf(body, HomeVideoListBean.class);
                // A failed parse or missing data ends both indicators as failed, the same way a
                // request error does.
                if (videos == null || page == null || page.getData() == null) {
                    onError(null);
                    return;
                }
                // Stored before the list changes, so the next load-more follows this answer's
                // link.
                nextPageUrl = HttpRequest.nextPageUrl(body);
                if (first) {
                    // A first page replaces the whole list, so a refresh drops pages loaded
                    // earlier; later pages are appended.
                    adapter.setList(videos);
                    // The header is filled only when the first page has at least one video and the
                    // host is AuthorActivity.
                    if (!page.getData().getData().isEmpty() && getActivity() instanceof AuthorActivity) {
                        ((AuthorActivity) getActivity()).showAuthor(page.getData().getData().get(0).getUserinfo(), page.getData().getTotal());
                    }
                } else {
                    adapter.addData(videos);
                }
                // Both indicators are finished because one callback serves refresh and load-more
                // alike.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onError(ApiException e) {
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        });
    }
}
