/*
 * Forwards a tap in the filter dialog's tag list to FilterDialog.selectTag with that list's
 * adapter and false; the order and episodes listeners pass true.
 */
package ellatia.home;

import com.jaldavan.common.bean.EllatiaTagListBean;
import ellatia.adapter.TagClickCallback;

public final class PrimaryTagListener implements TagClickCallback {
    public final FilterDialog dialog;

    public PrimaryTagListener(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTagSelected(EllatiaTagListBean.TagBean tagBean) {
        FilterDialog dialog = this.dialog;
        FilterDialog.selectTag(dialog, dialog.tagAdapter, tagBean, false);
    }
}
