package ellatia.adapter;

import com.jaldavan.common.bean.EllatiaTagListBean;

/** Told when a tag in one of the filter dialog's lists is tapped. */
public interface TagClickCallback {
    void onTagSelected(EllatiaTagListBean.TagBean tagBean);
}
