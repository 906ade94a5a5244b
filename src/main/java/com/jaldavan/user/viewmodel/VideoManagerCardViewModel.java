package com.jaldavan.user.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * One of the user's uploaded videos in the manager list; status is its review state (1 listed,
 * 0 waiting, 2 draft, -1 refused, -2 taken down).
 */
public class VideoManagerCardViewModel extends BaseCustomViewModel {

    public long id;
    public String title;
    public String fm;
    public String create_time;
    public String playCount;
    public String comment;
    public int status;
}
