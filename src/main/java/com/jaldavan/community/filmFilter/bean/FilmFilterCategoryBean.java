/*
 * Response shape for the filter options. The BaseBean wrapper holds a DataBean with five option
 * lists, area, order, subcat, type and year, each a list of KeyValueBean name and value pairs.
 * Every field is private behind getters and setters that do no checks, so a list the response
 * lacks stays null.
 */
package com.jaldavan.community.filmFilter.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

public class FilmFilterCategoryBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each filter keeps its options in a separate list, in the order they were set; the getters
     * return the held lists rather than copies.
     */
    public static class DataBean {
        private List<KeyValueBean> area;
        private List<KeyValueBean> order;
        private List<KeyValueBean> subcat;
        private List<KeyValueBean> type;
        private List<KeyValueBean> year;

        public List<KeyValueBean> getArea() {
            return area;
        }

        public void setArea(List<KeyValueBean> area) {
            this.area = area;
        }

        public List<KeyValueBean> getOrder() {
            return order;
        }

        public void setOrder(List<KeyValueBean> order) {
            this.order = order;
        }

        public List<KeyValueBean> getSubcat() {
            return subcat;
        }

        public void setSubcat(List<KeyValueBean> subcat) {
            this.subcat = subcat;
        }

        public List<KeyValueBean> getType() {
            return type;
        }

        public void setType(List<KeyValueBean> type) {
            this.type = type;
        }

        public List<KeyValueBean> getYear() {
            return year;
        }

        public void setYear(List<KeyValueBean> year) {
            this.year = year;
        }

    }

    /**
     * Pairs a display name with the value string that stands for it; either may be null.
     */
    public static  class KeyValueBean{
        /**
         * name : 全部
         * value :
         */

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
