package home.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.bean.RecommendListBean;

/** A row of the recommend list: each kind of card shows one bean in bind. */
public abstract class RecommendBaseViewHolder extends RecyclerView.ViewHolder {

    public RecommendBaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows item at position; a null item leaves the row as it was. */
    public abstract void bind(int position, RecommendListBean.RecommendBean item);
}
