/*
 * Compares information rows for DiffUtil: two rows are the same item only when they are the same
 * object, and their contents match when their item_id values are equal, two null ids included,
 * through Objects.equals.
 */
package home.information;

import androidx.recyclerview.widget.DiffUtil;

import com.jaldavan.common.bean.InformationListBean;

import java.util.Objects;

public final class InformationDiffCallback
  extends DiffUtil.ItemCallback {
  @Override
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    String oldId = ((InformationListBean.InformationBean) oldItem).getItem_id();
    String newId = ((InformationListBean.InformationBean) newItem).getItem_id();
    return Objects.equals(oldId, newId);
  }

  @Override
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    return (InformationListBean.InformationBean) oldItem == (InformationListBean.InformationBean) newItem;
  }
}
