/*
 * Wraps one AttentionListBean page as the data of a BaseBean response.
 */
package com.jaldavan.user.bean;

import com.jaldavan.base.bean.BaseBean;

public class AttentionUsersBean extends BaseBean {
    private AttentionListBean data;

    public AttentionListBean getData() {
        return this.data;
    }

    public void setData(AttentionListBean data) {
        this.data = data;
    }
}
