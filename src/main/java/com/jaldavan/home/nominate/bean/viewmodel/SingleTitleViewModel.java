package com.jaldavan.home.nominate.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** A section heading of the feed. */
public class SingleTitleViewModel extends BaseCustomViewModel {

    public String title;
}
