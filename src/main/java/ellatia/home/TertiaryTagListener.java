/*
 * Forwards a tap in the filter dialog's episodes list to FilterDialog.selectTag with the episodes
 * adapter and true, unlike the tag list's false.
 */
package ellatia.home;

import com.jaldavan.common.bean.EllatiaTagListBean;
import ellatia.adapter.TagClickCallback;

public final class TertiaryTagListener implements TagClickCallback {
    public final FilterDialog dialog;

    public TertiaryTagListener(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTagSelected(EllatiaTagListBean.TagBean tagBean) {
        FilterDialog dialog = this.dialog;
        FilterDialog.selectTag(dialog, dialog.episodesAdapter, tagBean, true);
    }
}
