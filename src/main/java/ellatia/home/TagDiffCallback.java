/*
 * Lets the tag strip adapter's differ match tags across submitted lists.
 */
package ellatia.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.jaldavan.common.bean.EllatiaTagListBean;

import java.util.Objects;

public final class TagDiffCallback extends DiffUtil.ItemCallback<EllatiaTagListBean.TagBean> {
    public TagDiffCallback() {
    }

    public boolean areItemsTheSame(@NonNull EllatiaTagListBean.TagBean oldItem, @NonNull EllatiaTagListBean.TagBean newItem) {
        // Reference identity, so tags from a fresh tags response never match old rows; contents
        // compare only item_id.
        return oldItem == newItem;
    }

    public boolean areContentsTheSame(@NonNull EllatiaTagListBean.TagBean oldItem, @NonNull EllatiaTagListBean.TagBean newItem) {
        return Objects.equals(oldItem.getItem_id(), newItem.getItem_id());
    }
}
