package ellatia.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.list.TagSelectViewHolder;

import com.jaldavan.common.bean.EllatiaTagListBean;

import ellatia.home.R;

/** One list of the filter dialog: a row per tag, selected while checked; taps go to clickCallback. */
public final class TagListAdapter extends ListAdapter<EllatiaTagListBean.TagBean, TagSelectViewHolder> {
    /** Told of the tapped tag; set before the adapter is attached. */
    public TagClickCallback clickCallback;

    public TagListAdapter(DiffUtil.ItemCallback<EllatiaTagListBean.TagBean> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public TagSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ellatia_tag_item, parent, false), clickCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull TagSelectViewHolder holder, int position) {
        EllatiaTagListBean.TagBean tag = getItem(position);
        holder.setTag(tag);
        holder.getNameView().setText(tag.getName());
        holder.getNameView().setSelected(tag.isChecked());
    }
}
