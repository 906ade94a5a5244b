package com.jaldavan.more.themes.childpager.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** A theme of the themes page: cover, title and description. */
public class ThemesItemViewModel extends BaseCustomViewModel {

    public String coverUrl;
    public String title;
    public String description;
}
