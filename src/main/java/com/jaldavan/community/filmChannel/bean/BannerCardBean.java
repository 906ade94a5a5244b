/*
 * Bean holding a cover string, a title and an int VIP flag behind plain getters and setters.
 * getXBannerUrl and getXBannerTitle pass the cover and title through unchanged.
 */
package com.jaldavan.community.filmChannel.bean;

public class BannerCardBean {

    /**
     * title : 称霸海湾
     */

    private String cover;
    private String title;

    private int isVip;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Returns the cover string typed as Object, or null when no cover has been set.
     */
    public Object getXBannerUrl() {
        return getCover();
    }

    public String getXBannerTitle() {
        return  getTitle();
    }
}
