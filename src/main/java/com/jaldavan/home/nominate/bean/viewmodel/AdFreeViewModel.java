/*
 * Plain view-model holding a main title and a subtitle, both null until assigned.
 */
package com.jaldavan.home.nominate.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class AdFreeViewModel extends BaseCustomViewModel {

    public String title; //主标题
    public String subTitle; //副标题
}
