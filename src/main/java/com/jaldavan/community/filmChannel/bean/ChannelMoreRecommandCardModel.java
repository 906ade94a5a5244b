/*
 * View model holding one public list of album detail beans, null until assigned.
 */
package com.jaldavan.community.filmChannel.bean;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class ChannelMoreRecommandCardModel extends BaseCustomViewModel {
    //更多好剧
    public List<AlbumDetailDataBean> videos;
}
