package com.jaldavan.home.discover.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** The banner picture at the top of the discover page. */
public class TopBannerViewModel extends BaseCustomViewModel {

    public String bannerUrl;
}
