/*
 * Holds the display data for one column card as public fields on a BaseCustomViewModel: image
 * links, a count, text and image size.
 */
package com.jaldavan.community.recommend.bean.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class CloumnsCardViewModel extends BaseCustomViewModel {
    //作者头像
    public String avatarUrl;

    //封面图链接
    public String coverUrl;

    //个数
    public int collectionCount;
    //标题
    public String description;
    //昵称
    public String nickName;
    public int imgWidth;
    public int imgHeight;
}
