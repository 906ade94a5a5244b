/*
 * Forwards a tap in the filter dialog's order list to FilterDialog.selectTag with the order
 * adapter and true, as the episodes listener does.
 */
package ellatia.home;

import com.jaldavan.common.bean.EllatiaTagListBean;
import ellatia.adapter.TagClickCallback;

public final class SecondaryTagListener implements TagClickCallback {
    public final FilterDialog dialog;

    public SecondaryTagListener(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTagSelected(EllatiaTagListBean.TagBean tagBean) {
        FilterDialog dialog = this.dialog;
        FilterDialog.selectTag(dialog, dialog.orderAdapter, tagBean, true);
    }
}
