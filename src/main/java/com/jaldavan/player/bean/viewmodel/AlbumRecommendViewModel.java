/*
 * Wraps one list, datalist, holding view models of any BaseCustomViewModel subtype.
 */
package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * 热门推荐
 *
 */

public class AlbumRecommendViewModel extends BaseCustomViewModel {
    public List<BaseCustomViewModel> datalist;

}
