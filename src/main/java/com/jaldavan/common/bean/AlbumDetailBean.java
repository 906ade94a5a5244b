/*
 * Wraps one album's detail record in data, alongside the code and message BaseBean carries.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

public class AlbumDetailBean extends BaseBean {
    private AlbumDetailDataBean data;

    public AlbumDetailDataBean getData() {
        return data;
    }

    public void setData(AlbumDetailDataBean data) {
        this.data = data;
    }
}
