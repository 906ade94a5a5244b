/*
 * Builds a collection's episode list from successive pages of a paged API answer. Each addPage
 * call overwrites the paging counters and collection details, turns the page's cards into
 * VideoCollectViewModel items in a fresh currentPageVideoList, and appends them to the running
 * videoList. With two pages of ten, videoList holds 20 and currentPageVideoList holds the last 10.
 */
package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;
import java.util.List;

public class CollectEpisodeViewModel extends BaseCustomViewModel {
    public List<BaseCustomViewModel> videoList = new ArrayList<>();

    public int lastPage;

    public int total;

    public int currentPage;

    public int pageSize;

    public String collectName;

    public String collectionId;

    public boolean is_favorite;

    public List<BaseCustomViewModel> currentPageVideoList = new ArrayList<>();

    /**
     * Takes in a page of the collection's answer (collectdetail): its counters and the
     * collection's name, id and favourite mark; its episodes become the current page's and join
     * videoList.
     */
    public CollectEpisodeViewModel addPage(HomeVideoListBean.DataBean page) {
        currentPage = page.getCurrent_page();
        lastPage = page.getLast_page();
        total = page.getTotal();
        pageSize = page.getPer_page();
        HomeVideoListBean.DataBean.CollectInfoBean info = page.getCollect_info();
        // A page without collect_info leaves the earlier name, id and favourite mark in place;
        // is_favorite is true only when the value equals 1.
        if (info != null) {
            collectName = info.getTitle();
            collectionId = info.getId();
            is_favorite = info.getIs_favorite() == 1;
        }
        // This is a new list each time, so a reference kept from an earlier call still shows the
        // earlier page.
        currentPageVideoList = new ArrayList<>();
        for (HomeVideoListBean.DataBean.HomeCardBean card : page.getData()) {
            currentPageVideoList.add(VideoCollectViewModel.of(card));
        }
        // Nothing is deduplicated, so adding the same page twice repeats its episodes in
        // videoList.
        videoList.addAll(currentPageVideoList);
        return this;
    }
}
