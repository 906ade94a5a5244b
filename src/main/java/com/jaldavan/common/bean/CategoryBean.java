/*
 * Holds a list of categories under data; each SubCategoryBean offers its fields under their own
 * names and also through id, alias and name views derived from them.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.List;

public class CategoryBean extends BaseBean {

    /**
     * Decimal text, the same form getId and getAlias produce from type_id, so it can be compared
     * with their results using equals.
     */
    public static final String ELLATIA_TYPE = "32";

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SubCategoryBean> categories;

        public List<SubCategoryBean> getCategories() {
            return categories;
        }

        public void setCategories(List<SubCategoryBean> categories) {
            this.categories = categories;
        }
    }

    public static class SubCategoryBean {

        private int type_id;
        private String type_name;
        private String type_en;
        private int type_sort;


        /**
         * Both getAlias and getId render type_id as decimal text, so 7 gives "7" and an unset
         * type_id gives "0".
         */
        public String getAlias() {
            return String.valueOf(type_id);
        }

        public String getId() {
            return String.valueOf(type_id);
        }

        public String getName() {
            return getType_name();
        }

        /**
         * Returns "" instead of null, so callers may use the result directly; getType_name, and
         * through it getName, behave the same way.
         */
        public String getType_en() {
            if (type_en == null) {
                return "";
            }
            return type_en;
        }

        public int getType_id() {
            return type_id;
        }

        public String getType_name() {
            if (type_name == null) {
                return "";
            }
            return type_name;
        }

        public int getType_sort() {
            return type_sort;
        }

        /**
         * Discards its argument, as setId does, so alias and id change only through setType_id.
         */
        public void setAlias(String name) {
        }

        public void setId(String id) {
        }

        /**
         * Writes type_name, so setName and setType_name are interchangeable.
         */
        public void setName(String name) {
            this.type_name = name;
        }

        public void setType_en(String type_en) {
            this.type_en = type_en;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setType_sort(int type_sort) {
            this.type_sort = type_sort;
        }

        /**
         * Prints the raw fields, so an unset name shows as null here even though the getters
         * return "".
         */
        @Override
        public String toString() {
            return "SubCategoryBean{" +
                    "type_id=" + type_id +
                    ", type_name='" + type_name + '\'' +
                    ", type_en='" + type_en + '\'' +
                    ", type_sort=" + type_sort +
                    '}';
        }
    }
}
