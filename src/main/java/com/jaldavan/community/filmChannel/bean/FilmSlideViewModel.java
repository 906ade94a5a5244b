/*
 * View model for a sliding film block: block name, id and channel type, plus two separate public
 * album lists, contents and rankList, each null until assigned.
 */
package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class FilmSlideViewModel extends BaseCustomViewModel{

    public String block_name;
    public String block_id;
    public String channel_type;

    public List<AlbumDetailDataBean> contents;

    public List<AlbumDetailDataBean> rankList;

}
