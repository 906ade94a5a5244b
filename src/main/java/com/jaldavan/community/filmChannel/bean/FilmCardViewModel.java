/*
 * View model for a film block: the card type, block id, channel type and name, the area and subcat
 * filters, and the album list, all as public fields.
 */
package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class FilmCardViewModel extends BaseCustomViewModel{

    public int recType;//卡片类型
    public String block_id;
    public String channel_type;
    public String block_name;
    public String subCat;//渠道
    public String area;//地区
    public List<AlbumDetailDataBean> contents;

}
