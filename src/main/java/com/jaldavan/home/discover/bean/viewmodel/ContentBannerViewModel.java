package com.jaldavan.home.discover.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** A banner picture inside the discover content. */
public class ContentBannerViewModel extends BaseCustomViewModel {

    public String bannerUrl;
}
