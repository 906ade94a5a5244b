/*
 * Pairs an image string and a title for one card; id is left null by the constructor.
 */
package com.jaldavan.user.login;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class CacheCardViewModel extends BaseCustomViewModel {

    public CacheCardViewModel(String img, String title) {
        this.img = img;
        this.title = title;
    }

    public String id;
    public String img;
    public String title;

}
