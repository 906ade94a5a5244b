package home.recommend;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.recommend.RecommendClickHandler;

import com.jaldavan.common.bean.RecommendListBean;

import java.util.ArrayList;
import java.util.List;

/** The recommend list: each bean shows in the row kind that the provider picks for it. */
public final class RecommendAdapter extends RecyclerView.Adapter<RecommendBaseViewHolder> {
    private final RecommendItemProvider provider;
    /** The rows, in order. */
    public final List<RecommendListBean.RecommendBean> items = new ArrayList<>();
    /** Takes the rows' clicks; set before the list shows. */
    public RecommendClickHandler clickHandler;

    public RecommendAdapter(RecommendItemProvider provider) {
        this.provider = provider;
    }

    @Override
    public int getItemViewType(int position) {
        return provider.getItemViewType(items.get(position));
    }

    @NonNull
    @Override
    public RecommendBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return provider.createViewHolder(parent, viewType, clickHandler);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendBaseViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
