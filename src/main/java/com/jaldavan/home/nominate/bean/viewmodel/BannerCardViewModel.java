package com.jaldavan.home.nominate.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** The banner card of the recommend feed; its binding supplies the pictures itself. */
public class BannerCardViewModel extends BaseCustomViewModel {
}
