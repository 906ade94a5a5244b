/*
 * Fills a card with a nested RecyclerView laid out as a three-column grid, whose adapter is a
 * CardProviderSelector holding the view model's datalist. Each bind installs a new layout manager
 * and adapter, so the inner list shows the items of the card just bound.
 */
package app.album.adapter;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendViewModel;

import app.databinding3.BaseRecyclerBinding;
import app.episode.GridSpaceDecoration;
import app.home.card.CardProviderSelector;
import util.DensityUtils;

public final class AlbumRecommendItemBinder extends G0.ItemProvider {
    @Override
    public final int c() {
        return 9;
    }

    @Override
    public final int d() {
        return 2131558779;
    }

    @Override
    public final void a(BaseViewHolder holder, Object item) {
        BaseCustomViewModel data = (BaseCustomViewModel) item;
        // Returns without touching the view if either the item or the holder's binding is null.
        if (data == null) return;
        BaseRecyclerBinding binding = (BaseRecyclerBinding) holder.getBinding();
        if (binding == null) return;
        AlbumRecommendViewModel viewModel = (AlbumRecommendViewModel) data;
        Context context = getContext();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        // The spacing values are converted from dp to pixels with the context's density, so the
        // gaps scale with the screen.
        GridSpaceDecoration decoration = new GridSpaceDecoration(3, DensityUtils.dp2px(context, 25.0F), DensityUtils.dp2px(context, 10.0F));
        RecyclerView recyclerView = binding.recyclerView;
        // The decoration is added only on the first bind, not when a holder is rebound.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setLayoutManager(layoutManager);
        CardProviderSelector selector = new CardProviderSelector(5);
        selector.setItems(viewModel.datalist);
        recyclerView.setAdapter(selector);
    }

    @Override
    public final void e(BaseViewHolder holder) {
        DataBindingUtil.bind(holder.itemView);
    }
}
