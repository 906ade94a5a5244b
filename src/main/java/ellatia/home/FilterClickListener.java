/*
 * Handles the filter dialog's buttons, with the behaviour picked by an action code given at
 * construction. Codes 0 and 1 only call BaseDialogFragment.d(), and code 2 unchecks every option
 * in the dialog's tag, order and episodes lists. Any other code calls d() and, when the dialog has
 * a confirm listener, copies the checked options into the home fragment's view model. It then
 * re-marks the fragment's tag strip, updates the filter badge and reloads page 1.
 */
package ellatia.home;

import app.databinding4.MultiCardBinding;
import ellatia.adapter.TagListAdapter;

import android.view.View;

import com.jaldavan.common.bean.EllatiaTagListBean;
import com.jaldavan.common.bean.EllatiaTagSelectBean;
import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class FilterClickListener implements View.OnClickListener {
    public final int action;
    public final FilterDialog dialog;

    public FilterClickListener(FilterDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseDialogFragment.d();
                return;
            case 1:
                BaseDialogFragment.d();
                return;
            case 2: {
                // clear every option in the three filter lists
                FilterDialog filterDialog = this.dialog;
                TagListAdapter tagAdapter = filterDialog.tagAdapter;
                for (EllatiaTagListBean.TagBean tagBean : (List<EllatiaTagListBean.TagBean>) tagAdapter.getCurrentList()) {
                    tagBean.setChecked(false);
                }
                // Items are changed in place, so the differ cannot see it; a full redraw is needed
                // for each list.
                tagAdapter.notifyDataSetChanged();
                TagListAdapter orderAdapter = filterDialog.orderAdapter;
                for (EllatiaTagListBean.TagBean tagBean : (List<EllatiaTagListBean.TagBean>) orderAdapter.getCurrentList()) {
                    tagBean.setChecked(false);
                }
                orderAdapter.notifyDataSetChanged();
                TagListAdapter episodesAdapter = filterDialog.episodesAdapter;
                for (EllatiaTagListBean.TagBean tagBean : (List<EllatiaTagListBean.TagBean>) episodesAdapter.getCurrentList()) {
                    tagBean.setChecked(false);
                }
                episodesAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                FilterDialog filterDialog = this.dialog;
                BaseDialogFragment.d();
                // With no confirm listener, confirming only calls d() and applies nothing.
                FilterConfirmListener confirmListener = filterDialog.confirmListener;
                if (confirmListener != null) {
                    EllatiaTagSelectBean selectBean = new EllatiaTagSelectBean();
                    // Every checked tag is collected, in the dialog list's order.
                    for (EllatiaTagListBean.TagBean tagBean : (List<EllatiaTagListBean.TagBean>) filterDialog.tagAdapter.getCurrentList()) {
                        if (tagBean.isChecked()) {
                            selectBean.getTagList().add(tagBean);
                        }
                    }
                    for (EllatiaTagListBean.TagBean tagBean : (List<EllatiaTagListBean.TagBean>) filterDialog.orderAdapter.getCurrentList()) {
                        if (tagBean.isChecked()) {
                            selectBean.setOrder(tagBean.getItem_id());
                            // Only the first checked order is taken; if none is checked, setOrder
                            // is not called.
                            break;
                        }
                    }
                    for (EllatiaTagListBean.TagBean tagBean : (List<EllatiaTagListBean.TagBean>) filterDialog.episodesAdapter.getCurrentList()) {
                        if (tagBean.isChecked()) {
                            selectBean.setEpisodes(tagBean.getItem_id());
                            break;
                        }
                    }
                    EllatiaHomeFragment fragment = confirmListener.fragment;
                    ((EllatiaViewModel) fragment.viewModel).sortOrder = selectBean.getOrder();
                    ((EllatiaViewModel) fragment.viewModel).episodesFilter = selectBean.getEpisodes();
                    ((EllatiaViewModel) fragment.viewModel).selectedTags.clear();
                    ArrayList<EllatiaTagListBean.TagBean> tagList = fragment.tagList;
                    for (EllatiaTagListBean.TagBean tagBean : tagList) {
                        // selectBean.tagChecked decides each strip tag's mark, and the rebuilt
                        // selection follows those marks.
                        tagBean.setChecked(selectBean.tagChecked(tagBean));
                        if (tagBean.isChecked()) {
                            ((EllatiaViewModel) fragment.viewModel).addSelectedTag(tagBean);
                        }
                    }
                    fragment.tagAdapter.notifyDataSetChanged();
                    // The badge shows the count of selected tags: two tags show "2" in place of
                    // the icon, and none restores the icon.
                    if (((EllatiaViewModel) fragment.viewModel).selectedTags.size() > 0) {
                        ((MultiCardBinding) fragment.binding).titleView.setText(String.valueOf(((EllatiaViewModel) fragment.viewModel).selectedTags.size()));
                        ((MultiCardBinding) fragment.binding).titleView.setVisibility(View.VISIBLE);
                        ((MultiCardBinding) fragment.binding).iconView.setVisibility(View.GONE);
                    } else {
                        ((MultiCardBinding) fragment.binding).iconView.setVisibility(View.VISIBLE);
                        ((MultiCardBinding) fragment.binding).titleView.setVisibility(View.GONE);
                    }
                    // The new filters are in the view model, so reloading page 1 applies them and
                    // the result replaces the grid.
                    fragment.showLoading();
                    ((EllatiaViewModel) fragment.viewModel).reloadPlaylets();
                    return;
                }
                return;
            }
        }
    }
}
