package com.jaldavan.common.contract;

/**
 * A short video shown upright in the grids and the swipe feed; curPage is the feed page it came
 * from, so the feed opens at the same page.
 */
public class VerticalVideoCardViewModel extends BaseCustomViewModel {

    public String id;
    public String workId;
    public String title;
    public String coverUrl;
    public String playerUrl;
    public String authorId;
    public String authorUrl;
    public String nickName;
    public int is_qy;
    public int is_sm;
    public boolean isFollow;
    public long playCount;
    public int videoTime;
    public String publishTime;
    public int curPage;
}
