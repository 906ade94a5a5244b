/*
 * View model for one filter row: its list of name and value options and the int filtertype of that
 * row.
 */
package com.jaldavan.community.filmFilter.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class FilmFilterCardViewModel extends BaseCustomViewModel{
    public List<FilmFilterCategoryBean.KeyValueBean> list;

    public int filtertype;

}
