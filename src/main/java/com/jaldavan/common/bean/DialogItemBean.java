package com.jaldavan.common.bean;

/** An entry of a dialog's list, such as a share target. */
public class DialogItemBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
