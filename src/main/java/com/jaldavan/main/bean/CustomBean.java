/*
 * Holds one image entry as an image URL, an int resource id and a description, with plain getters
 * and setters that do no checks.
 */
package com.jaldavan.main.bean;

public final class CustomBean {

    private String imgUrl;

    private String imageDescription;

    /**
     * Stays 0 until setImageRes is called.
     */
    private int imageRes;

    public final String getImageDescription() {
        return this.imageDescription;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }


    public final void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public final void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
