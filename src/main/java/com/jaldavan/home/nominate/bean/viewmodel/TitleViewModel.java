package com.jaldavan.home.nominate.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** A section heading with an action text beside it (such as "more"). */
public class TitleViewModel extends BaseCustomViewModel {

    public String title;
    public String actionTitle;
}
