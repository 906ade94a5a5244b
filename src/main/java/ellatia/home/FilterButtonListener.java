package ellatia.home;

import android.view.View;

import com.jaldavan.common.bean.EllatiaTagListBean;

import java.util.ArrayList;

/** The filter button: opens the filter dialog on copies of the page's tags, with their checks. */
public final class FilterButtonListener implements View.OnClickListener {
    public final EllatiaHomeFragment fragment;

    public FilterButtonListener(EllatiaHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EllatiaHomeFragment fragment = this.fragment;
        // Copies, so unconfirmed checks in the dialog leave the page's tags as they are.
        ArrayList<EllatiaTagListBean.TagBean> tags = new ArrayList<>();
        for (EllatiaTagListBean.TagBean tagBean : fragment.tagList) {
            EllatiaTagListBean.TagBean copy = new EllatiaTagListBean.TagBean();
            copy.setItem_id(tagBean.getItem_id());
            copy.setName(tagBean.getName());
            copy.setChecked(tagBean.isChecked());
            tags.add(copy);
        }
        FilterDialog dialog = new FilterDialog();
        dialog.tags = tags;
        dialog.confirmListener = new FilterConfirmListener(fragment);
        fragment.filterDialog = dialog;
        dialog.show(fragment.getChildFragmentManager());
    }
}
