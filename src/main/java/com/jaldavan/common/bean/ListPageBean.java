package com.jaldavan.common.bean;

/** Base of the paged lists' data. */
public class ListPageBean {
    /** The page this answer holds, as the server names it in a page object. */
    private int current_page;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }
}
