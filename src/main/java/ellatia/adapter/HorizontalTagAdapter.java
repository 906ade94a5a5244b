package ellatia.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.list.TagViewHolder;

import com.jaldavan.common.bean.EllatiaTagListBean;

import ellatia.home.R;
import ellatia.home.TagCallback;

/**
 * The home page's horizontal tag strip: one row per tag, selected while the tag is checked. A tap
 * goes to TagViewHolder's listener, which toggles the tag through clickCallback's host.
 */
public final class HorizontalTagAdapter extends ListAdapter<EllatiaTagListBean.TagBean, TagViewHolder> {
    /** The page the rows' clicks reach; set before the adapter is attached. */
    public TagCallback clickCallback;

    public HorizontalTagAdapter(DiffUtil.ItemCallback<EllatiaTagListBean.TagBean> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ellatia_tag_item, parent, false), clickCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        EllatiaTagListBean.TagBean tag = getItem(position);
        holder.setTag(tag);
        holder.getNameView().setText(tag.getName());
        // Recycled rows keep their old state, so the checked look is set on every bind.
        holder.getNameView().setSelected(tag.isChecked());
    }
}
