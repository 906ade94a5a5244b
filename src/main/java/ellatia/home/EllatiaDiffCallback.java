/*
 * Lets the grid adapter's differ match list entries across submitted lists.
 */
package ellatia.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.jaldavan.common.bean.EllatiaListBean;

import java.util.Objects;

public final class EllatiaDiffCallback extends DiffUtil.ItemCallback<EllatiaListBean.EllatiaBean> {
    public EllatiaDiffCallback() {
    }

    public boolean areItemsTheSame(@NonNull EllatiaListBean.EllatiaBean oldItem, @NonNull EllatiaListBean.EllatiaBean newItem) {
        // Reference identity: an equal entry from a new response is a different object, so it
        // counts as a new item.
        return oldItem == newItem;
    }

    public boolean areContentsTheSame(@NonNull EllatiaListBean.EllatiaBean oldItem, @NonNull EllatiaListBean.EllatiaBean newItem) {
        return Objects.equals(oldItem.getAlbumid(), newItem.getAlbumid());
    }
}
