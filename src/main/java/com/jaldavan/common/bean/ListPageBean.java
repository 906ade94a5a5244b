package com.jaldavan.common.bean;

/** Base of the paged lists' data. */
public class ListPageBean {
}
