/*
 * Response shape for a film channel page. The BaseBean wrapper holds one DataBean, which holds a
 * list of block ItemBeans and a single focus ItemBean. Each ItemBean describes one block with its
 * album list and string metadata such as area, subcat, rectype and type. Every field is private
 * behind getters and setters that do no checks, so any value stays null until it is set.
 */
package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.AlbumDetailDataBean;

import java.util.List;

public class FilmChannelBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * block is the ordered list of sections and focus is one more item of the same ItemBean shape,
     * so focus content is read the same way as a block.
     */
    public static class DataBean {

        private List<ItemBean> block;
        private ItemBean focus;

        public List<ItemBean> getBlock() {
            return block;
        }

        public void setBlock(List<ItemBean> block) {
            this.block = block;
        }

        public ItemBean getFocus() {
            return focus;
        }

        public void setFocus(ItemBean focus) {
            this.focus = focus;
        }

    }

    /**
     * Every scalar here is a String, including id, grade and rectype, so a caller that needs a
     * number must parse it and handle null or non-numeric text.
     */
    public static class ItemBean {

        private String area;
        /**
         * getContent returns the held list itself, so changes made through it change this bean;
         * the list may be null or empty.
         */
        private List<AlbumDetailDataBean> content;
        /**
         * film_ids is one string rather than a list; splitting it into separate ids is left to
         * callers.
         */
        private String film_ids;
        private String grade;
        private String id;
        private String name;
        private String recommend;
        private String rectype;
        private String subcat;
        private String type;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public List<AlbumDetailDataBean> getContent() {
            return content;
        }

        public void setContent(List<AlbumDetailDataBean> content) {
            this.content = content;
        }

        public String getFilm_ids() {
            return film_ids;
        }

        public void setFilm_ids(String film_ids) {
            this.film_ids = film_ids;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getRectype() {
            return rectype;
        }

        public void setRectype(String rectype) {
            this.rectype = rectype;
        }

        public String getSubcat() {
            return subcat;
        }

        public void setSubcat(String subcat) {
            this.subcat = subcat;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
