/*
 * Collects a tag filter choice: an order string, an episodes string and a list of chosen tags,
 * with tagChecked testing membership by item_id.
 */
package com.jaldavan.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 短剧标签筛选执行Bean
 */
public class EllatiaTagSelectBean implements Serializable {
    /**
     * Both start as empty strings rather than null, so the getters return non-null until a setter
     * stores null.
     */
    private String order = "";
    private String episodes = "";
    private List<EllatiaTagListBean.TagBean> tagList = new ArrayList<>();

    public String getEpisodes() {
        return episodes;
    }

    public String getOrder() {
        return order;
    }

    public List<EllatiaTagListBean.TagBean> getTagList() {
        return tagList;
    }

    public void setEpisodes(String episodes) {
        this.episodes = episodes;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Appends rather than replaces: two calls keep both lists, duplicates included, and a null
     * argument makes addAll throw NullPointerException.
     */
    public void setTagList(List<EllatiaTagListBean.TagBean> tagList) {
        this.tagList.addAll(tagList);
    }

    /**
     * Linear scan using equals on item_id, so each stored tag needs a non-null item_id.
     */
    public boolean tagChecked(EllatiaTagListBean.TagBean tagBean) {
        for (EllatiaTagListBean.TagBean tag : this.tagList) {
            if (tag.getItem_id().equals(tagBean.getItem_id())) {
                return true;
            }
        }
        return false;
    }
}
