/*
 * Handles clicks on the album detail card, choosing its behaviour from the action code fixed at
 * construction. Codes 0 and 1 open bottom sheets over the topmost activity in ActivityStack. Any
 * other code opens one of two download sheets, picked by whether the album is periodic. Each sheet
 * gets a binder that fills its layout from the provider and album model. Code 2 reports a share
 * event when the album carries trace info, then starts the share card screen. All sheets use the
 * same height rule, and every dialog field is assigned before show() is called.
 */
package app.album.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.ui.ShareCardActivity;
import com.jaldavan.common.utils.MobRecAgent$BHV_EVT_TYPE;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;

import java.util.HashMap;

import album.StatusBarHelper;
import album.TrackingReporter;
import app.common.DataHolder;
import app.media.AppConfig;
import app.util7.ActivityStack;
import util.DensityUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 2 are handled explicitly, and every other value falls
     * to the default branch.
     */
    public final int action;
    public final AlbumDetailCardProvider host;
    public final AlbumDetailCardViewModel album;

    public ActionClickListener(AlbumDetailCardProvider host, AlbumDetailCardViewModel album, int id) {
        this.action = id;
        this.host = host;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        AlbumDetailCardProvider provider = host;
        AlbumDetailCardViewModel model = album;
        switch (action) {
            case 0: {
                // Dereferences the provider, so a null host fails here with NullPointerException
                // before any dialog is built.
                provider.getClass();
                BottomDialogFragment dialog = new BottomDialogFragment();
                // The topmost activity is the last element of ActivityStack.activities.
                // lastElement throws if the stack is empty, so at least one activity must be
                // registered before a click.
                Activity topActivity = (Activity) ActivityStack.activities.lastElement();
                // Only null is checked here, so the top activity must be a FragmentActivity or the
                // cast below throws ClassCastException.
                if (topActivity != null) {
                    FragmentActivity activity = (FragmentActivity) topActivity;
                    dialog.mFragmentManager = activity.getSupportFragmentManager();
                    // The holder carries both the album model and this dialog, so the sheet
                    // content can reach the model and close its own dialog.
                    dialog.mViewListener = new DataHolder(6, model, dialog);
                    dialog.mLayoutRes = 2131558776;
                    dialog.mDimAmount = 0F;
                    dialog.mTag = "BottomDialog";
                    dialog.mIsCancelOutside = true;
                    int statusBarHeight = StatusBarHelper.getInstance().statusBarHeight;
                    // The top margin is whichever is larger: 19dp or the status bar height.
                    int topMargin = Math.max(DensityUtils.dp2px(provider.getContext(), 19f), statusBarHeight);
                    // Height is screen height minus 208dp minus the top margin. Example, assuming
                    // dp2px scales by a density of 3: a 2400px screen with a 72px status bar gives
                    // 624px, a margin of max(57, 72) = 72, and a height of 2400 - 624 - 72 =
                    // 1704px.
                    dialog.mHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(provider.getContext(), 208f) - topMargin;
                    dialog.show();
                }
                return;
            }
            case 1: {
                provider.getClass();
                BottomDialogFragment dialog = new BottomDialogFragment();
                Activity topActivity = (Activity) ActivityStack.activities.lastElement();
                // Unlike case 0, this checks the type, so a null or non-fragment top activity
                // shows nothing.
                if (topActivity instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity) topActivity;
                    dialog.mFragmentManager = activity.getSupportFragmentManager();
                    // AlbumPopupBinder fills the sheet with tabbed pages of 50 episodes and a
                    // close button.
                    dialog.mViewListener = new AlbumPopupBinder(provider, model, activity, dialog);
                    dialog.mLayoutRes = 2131558769;
                    dialog.mDimAmount = 0.1F;
                    dialog.mTag = "album_episodelist_Dialog";
                    dialog.mIsCancelOutside = true;
                    int statusBarHeight = StatusBarHelper.getInstance().statusBarHeight;
                    int topMargin = Math.max(DensityUtils.dp2px(provider.getContext(), 19f), statusBarHeight);
                    dialog.mHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(provider.getContext(), 208f) - topMargin;
                    dialog.show();
                }
                return;
            }
            case 2: {
                provider.getClass();
                // The share event is reported only when trace_info is non-empty. The work id
                // prefixes the album id, e.g. album 123 becomes "vod123".
                if (!TextUtils.isEmpty(model.trace_info)) {
                    String workId = "vod" + model.albumId;
                    HashMap<String, String> extrasItemMap = new HashMap<>();
                    extrasItemMap.put("page_id", "AlbumDetailProvider");
                    extrasItemMap.put("module_id", "module-player");
                    extrasItemMap.put("work_id", workId);
                    extrasItemMap.put("work_name", model.vod_name);
                    extrasItemMap.put("position_id", "1");
                    // An empty trace_id falls back to a fixed trace id string.
                    String traceId = TextUtils.isEmpty(model.trace_id) ? "Alibaba" : model.trace_id;
                    TrackingReporter.report(provider.getContext(), traceId, model.trace_info, workId, "item", extrasItemMap, MobRecAgent$BHV_EVT_TYPE.share, "1", "101", model.scene_id);
                }
                // The share screen opens whether or not the event was reported, using the current
                // user's avatar and name with the album's title and picture.
                ShareCardActivity.startWithVideo(provider.getContext(), "", AppConfig.getInstance().getAvatar(), AppConfig.getInstance().getUsername(), model.vod_name, model.vod_pic);
                return;
            }
            default: {
                provider.getClass();
                // Periodic albums get a list sheet whose binder takes only the provider and
                // dialog. Other albums get the grid sheet, whose binder also receives the model
                // and activity.
                if (model.isPeriod()) {
                    BottomDialogFragment dialog = new BottomDialogFragment();
                    Activity topActivity = (Activity) ActivityStack.activities.lastElement();
                    // As in case 0, only null is checked before the cast.
                    if (topActivity != null) {
                        FragmentActivity activity = (FragmentActivity) topActivity;
                        dialog.mFragmentManager = activity.getSupportFragmentManager();
                        dialog.mViewListener = new QualityListBinder(provider, dialog);
                        dialog.mLayoutRes = 2131558774;
                        dialog.mDimAmount = 0F;
                        dialog.mTag = "album_download_Dialog";
                        dialog.mIsCancelOutside = true;
                        int statusBarHeight = StatusBarHelper.getInstance().statusBarHeight;
                        int topMargin = Math.max(DensityUtils.dp2px(provider.getContext(), 19f), statusBarHeight);
                        dialog.mHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(provider.getContext(), 208f) - topMargin;
                        dialog.show();
                    }
                } else {
                    BottomDialogFragment dialog = new BottomDialogFragment();
                    Activity topActivity = (Activity) ActivityStack.activities.lastElement();
                    // As in case 1, a top activity that is not a FragmentActivity leaves the click
                    // without effect.
                    if (topActivity instanceof FragmentActivity) {
                        FragmentActivity activity = (FragmentActivity) topActivity;
                        dialog.mFragmentManager = activity.getSupportFragmentManager();
                        dialog.mViewListener = new QualityDialogBinder(provider, model, activity, dialog);
                        dialog.mLayoutRes = 2131558773;
                        dialog.mDimAmount = 0F;
                        dialog.mTag = "album_download_grid_Dialog";
                        dialog.mIsCancelOutside = true;
                        int statusBarHeight = StatusBarHelper.getInstance().statusBarHeight;
                        int topMargin = Math.max(DensityUtils.dp2px(provider.getContext(), 19f), statusBarHeight);
                        dialog.mHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(provider.getContext(), 208f) - topMargin;
                        dialog.show();
                    }
                }
            }
        }
    }
}
