package com.jaldavan.user.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * A watched video or album episode of the history list, where it was left (progress in ms) and
 * whether it is selected for deletion.
 */
public class HistoryManagerCardViewModel extends BaseCustomViewModel {

    public String video_id;
    public String album_id;
    public String album_vid;
    public String collect_id;
    public String title;
    public String fm;
    public String user_nickname;
    public String create_time;
    public long progress;
    public String progress_text;
    public boolean isSelect;
}
