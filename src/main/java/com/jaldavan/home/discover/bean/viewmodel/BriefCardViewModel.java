package com.jaldavan.home.discover.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** A card with a cover, a title and a short description. */
public class BriefCardViewModel extends BaseCustomViewModel {

    public String coverUrl;
    public String title;
    public String description;
}
