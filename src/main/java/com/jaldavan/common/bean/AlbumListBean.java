/*
 * Wraps one page of album detail records and builds the address of the following page for two list
 * endpoints.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.ArrayList;

import app.config.AppUrls;

public class AlbumListBean extends BaseBean{


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging state such as getCurrent_page comes from ListPageBean; data starts as an empty list,
     * so getData is non-null unless setData(null) is called.
     */
    public static class DataBean extends ListPageBean{
        private ArrayList<AlbumDetailDataBean> data = new ArrayList<>();

        public ArrayList<AlbumDetailDataBean> getData() {
            return data;
        }

        public void setData(ArrayList<AlbumDetailDataBean> data) {
            this.data = data;
        }

        /**
         * Appends the current page plus one to baseDomain and the path, so current_page 3 gives an
         * address ending in "filmListAll?page=4"; getNextRankListPageUrl does the same with its
         * own path.
         */
        public String getNextFilterResultPageUrl() {
            StringBuilder domain = new StringBuilder();
            domain.append(AppUrls.baseDomain);
            domain.append("/api/user/volc/filmListAll?");
            domain.append("page=");
            domain.append(getCurrent_page() + 1);
            return domain.toString();
        }

        public String getNextRankListPageUrl() {
            StringBuilder domain = new StringBuilder();
            domain.append(AppUrls.baseDomain);
            domain.append("/api/portal/videos/videorank?");
            domain.append("page=");
            domain.append(getCurrent_page() + 1);
            return domain.toString();
        }
    }
}
