package com.jaldavan.home.discover.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** A square tile of the discover page: a picture and its title. */
public class SquareCard extends BaseCustomViewModel {

    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
