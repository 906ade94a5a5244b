/*
 * Tab callback for VideoManagerActivity. onInit and onRelease each write a fixed value to an
 * activity field and to the binding. Type 0 targets the status fields and setPageSize, and any
 * other type targets the sort fields and setPageNumber.
 */
package app.user.listener;

import app.utils.AppUtils;
import com.jaldavan.user.ui.VideoManagerActivity;

public final class VideoManagerTabAction extends AppUtils {

    public final int type;
    public final VideoManagerActivity activity;

    public VideoManagerTabAction(VideoManagerActivity activity, int type) {
        super(0);
        this.type = type;
        this.activity = activity;
    }


    @Override
    public void onInit() {
        switch (type) {
            case 0:
                // The same value goes to the activity field and the binding so the stored and
                // displayed states match. onRelease writes a different value to the same two
                // places.
                activity.selectedStatusResId = 2131755058;
                activity.binding.setPageSize(2131755058);
                break;
            default:
                activity.selectedSortResId = 2131755058;
                activity.binding.setPageNumber(2131755058);
                break;
        }
    }


    @Override
    public void onRelease() {
        switch (type) {
            case 0:
                activity.selectedStatusResId = 2131755201;
                activity.binding.setPageSize(2131755201);
                break;
            default:
                activity.selectedSortResId = 2131755201;
                activity.binding.setPageNumber(2131755201);
                break;
        }
    }
}
