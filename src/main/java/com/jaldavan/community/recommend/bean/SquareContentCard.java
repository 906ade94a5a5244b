/*
 * Keeps one community square card as a wrapper whose nested DataBean carries the title, subtitle
 * and background picture as plain strings. Readers reach those strings through getData, which
 * returns null until setData has been called.
 */
package com.jaldavan.community.recommend.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

/** A square content card of the community page: a background picture with a title and subtitle. */
public class SquareContentCard extends BaseCustomViewModel {

    /**
     * Null until setData runs, so callers must check it before reading the card's strings.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String subTitle;
        private String bgPicture;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getBgPicture() {
            return bgPicture;
        }

        public void setBgPicture(String bgPicture) {
            this.bgPicture = bgPicture;
        }
    }
}
