/*
 * Wraps a DataBean holding only a String status, read through getters; neither class has a setter.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

public class OrderStatusBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;

        public String getStatus() {
            return status;
        }

    }
}
