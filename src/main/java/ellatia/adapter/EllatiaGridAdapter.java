/*
 * Binds collection beans to grid rows: ListAdapter diffs each submitted list with the given
 * callback, holders are built with the current clickCallback, and each bind stores the bean in its
 * holder before filling title, tags, episode count and cover.
 */
package ellatia.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.list.EllatiaViewHolder;

import com.bumptech.glide.Glide;
import com.jaldavan.common.bean.EllatiaListBean;

import ellatia.home.EllatiaCallback;
import ellatia.home.R;

/** The ellatia home's grid: one cover, title, tags and episode count per collection. */
public final class EllatiaGridAdapter extends ListAdapter<EllatiaListBean.EllatiaBean, EllatiaViewHolder> {
    /** The grid's click target; set before the adapter is attached. */
    public EllatiaCallback clickCallback;

    public EllatiaGridAdapter(DiffUtil.ItemCallback<EllatiaListBean.EllatiaBean> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public EllatiaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder takes clickCallback when it is built, so a callback set later never reaches
        // holders made before.
        return new EllatiaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ellatia_grid_item, parent, false), clickCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull EllatiaViewHolder holder, int position) {
        EllatiaListBean.EllatiaBean ellatia = getItem(position);
        // The bean is stored on the holder so a tap on the row acts on the collection it shows
        // now.
        holder.setEllatia(ellatia);
        holder.getTitleView().setText(ellatia.getTitle());
        holder.getSubtitleView().setText(ellatia.getTags());
        // String.valueOf is needed because setText with an int looks up a string resource by that
        // id.
        holder.getCountView().setText(String.valueOf(ellatia.getEpisodes()));
        // Glide ties the load to the row view, and into() replaces any load still pending on a
        // recycled row.
        Glide.with(holder.itemView).load(ellatia.getFm()).into(holder.getCoverView());
    }
}
