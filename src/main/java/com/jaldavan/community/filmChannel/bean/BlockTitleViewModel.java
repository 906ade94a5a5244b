/*
 * View model carrying only a block title as a public field.
 */
package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class BlockTitleViewModel extends BaseCustomViewModel {

    public String title;
}
