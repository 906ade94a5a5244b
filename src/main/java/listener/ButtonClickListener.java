/*
 * Handles the offline cache screens' edit-bar taps by branching on the activity type: kind 0
 * toggles select-all over the adapters' rows and refreshes the label, adapters and delete button;
 * any other kind deletes the chosen downloads. Deleting reads the rows' selected flags and the
 * shared DownloadGlobal lists, sending url downloads (sourceType 1) to DownloadTaskController and
 * the rest to the screen's own deleter.
 */
package listener;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jaldavan.download.R;
import com.jaldavan.download.activity.DownloadMainActivity;
import com.jaldavan.download.activity.DownloadedActivity;

import java.util.ArrayList;
import java.util.List;

import app.shared.DownloadTaskController;
import app.tasks.TaskRunnable;
import download.DownloadGlobal;
import download.DownloadItem;

/**
 * The edit bar's buttons of the offline cache screens (DownloadMainActivity, DownloadedActivity):
 * kind 0 selects or clears every row, kind 1 deletes the selected downloads.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ButtonClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The activity type picks the screen's fields, since each screen keeps its adapters and
        // buttons under different names.
        if (activity instanceof DownloadMainActivity) {
            DownloadMainActivity main = (DownloadMainActivity) activity;
            if (kind == 0) {
                // The flag flips first, so rows, label and delete button all follow its new value.
                main.selectAll = !main.selectAll;
                setSelected(main.downloadingAdapter.items, main.selectAll);
                setSelected(main.completedAdapter.items, main.selectAll);
                setLabel(main.binding.selectAllButton, main.selectAll);
                main.downloadingAdapter.notifyDataSetChanged();
                main.completedAdapter.notifyDataSetChanged();
                main.updateDeleteButton();
                return;
            }
            // A selected completed row stands for every download of its group.
            ArrayList<String> groups = new ArrayList<>();
            // Completed rows are read for their group keys before the shared list is walked.
            for (DownloadItem row : main.completedAdapter.items) {
                if (row.selected) {
                    groups.add(row.groupKey);
                }
            }
            // The walk runs over a copy, so a delete that changes DownloadGlobal.items leaves the
            // loop undisturbed. With a selected completed row of group A, every item of group A is
            // deleted, selected or not; an item with a null group key goes only when it is
            // selected itself.
            for (DownloadItem item : new ArrayList<>(DownloadGlobal.items)) {
                if (item.selected || (item.groupKey != null && groups.contains(item.groupKey))) {
                    if (item.sourceType == 1) {
                        // url downloads: removed from their engine, the row told on the UI thread
                        DownloadTaskController.getInstance().remove(item.taskId);
                        main.runOnUiThread(new TaskRunnable(9, main, item));
                    } else {
                        main.downloadController.delete(item);
                    }
                }
            }
            // The lists are loaded again without the deleted downloads.
            main.downloadManager.refresh();
            return;
        }
        // Any activity other than DownloadMainActivity must be a DownloadedActivity, or this cast
        // throws.
        DownloadedActivity done = (DownloadedActivity) activity;
        if (kind == 0) {
            done.selectAll = !done.selectAll;
            setSelected(done.adapter.items, done.selectAll);
            setLabel(done.binding.editButton, done.selectAll);
            done.adapter.notifyDataSetChanged();
            done.updateDeleteButton();
            return;
        }
        // selectedItems is cleared first, so only this tap's selection is gathered.
        DownloadGlobal.selectedItems.clear();
        for (DownloadItem item : done.adapter.items) {
            if (item.selected) {
                DownloadGlobal.selectedItems.add(item);
            }
        }
        for (DownloadItem item : new ArrayList<>(DownloadGlobal.selectedItems)) {
            if (item.sourceType == 1) {
                DownloadTaskController.getInstance().remove(item.taskId);
            } else {
                done.downloadManager.helper.delete(item);
            }
            // Each item also leaves the shared list here, unlike the main screen, which reloads
            // its lists instead.
            DownloadGlobal.items.remove(item);
            done.runOnUiThread(new TaskRunnable(11, done, item));
        }
    }

    private static void setSelected(List<DownloadItem> rows, boolean selected) {
        // A null list has no rows to mark, so the toggle goes on for the other adapter.
        if (rows == null) {
            return;
        }
        for (DownloadItem row : rows) {
            row.selected = selected;
        }
    }

    /** The button names what the next tap does. */
    private void setLabel(TextView button, boolean allSelected) {
        button.setText(activity.getResources().getString(allSelected ? R.string.cancel_all : R.string.select_all));
    }
}
