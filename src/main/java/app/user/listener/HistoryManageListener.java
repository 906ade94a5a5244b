/*
 * Toggles the history screen's edit mode from the title bar button, tracked in the activity's
 * loaded2 flag. Each toggle sets the title label, shows or hides the manage and bottom bars, and
 * switches the adapter's edit mode. It also clears every card's selection and resets the
 * select-all flag and both button labels, so each session starts with nothing selected.
 */
package app.user.listener;

import java.util.List;

import android.view.View;

import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.ui.HistoryActivity;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

public final class HistoryManageListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public HistoryManageListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loaded2 = !activity.loaded2;
        activity.binding.titleBar.setRight(activity.loaded2 ? "取消" : "编辑");

        activity.binding.manageBar.setVisibility(activity.loaded2 ? View.VISIBLE : View.GONE);
        activity.binding.bottomBar.setVisibility(activity.loaded2 ? View.VISIBLE : View.GONE);

        activity.adapter.editMode = activity.loaded2;
        for (BaseCustomViewModel viewModel : (List<BaseCustomViewModel>) activity.adapter.data) {
            if (viewModel instanceof HistoryManagerCardViewModel) {
                HistoryManagerCardViewModel m = (HistoryManagerCardViewModel) viewModel;
                m.isSelect = false;
            }
        }
        activity.adapter.notifyDataSetChanged();

        activity.editMode = false;
        activity.binding.selectAllButton.setText("全选");
        activity.binding.deleteButton.setText("删除");
    }
}
