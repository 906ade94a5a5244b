/*
 * Carries a single title string for a text item in lists.
 */
package com.jaldavan.player.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class VideoTextViewModel extends BaseCustomViewModel {

    public String textTitle; //标题
}
