/*
 * View model holding one public list of SymbolBean items, null until assigned.
 */
package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.common.bean.SymbolBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class SymbolViewModel extends BaseCustomViewModel{

    public List<SymbolBean> contents;
}
