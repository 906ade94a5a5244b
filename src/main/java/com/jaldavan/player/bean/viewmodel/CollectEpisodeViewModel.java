package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging state for one collection; both lists start empty and are never null unless reassigned.
 */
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
}
