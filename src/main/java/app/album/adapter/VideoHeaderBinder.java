package app.album.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The video's own header at the top of the player's intro list (view type 0, a VideoHeader): its
 * title, intro, author and counts, as the header layout's binding (ContractDetailBinding) shows them.
 */
public final class VideoHeaderBinder extends G0.ItemProvider {
    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final int d() {
        return com.jaldavan.player.R.layout.player_item_video_header_view;
    }

    @Override
    public final void a(BaseViewHolder holder, Object item) {
        ViewDataBinding binding = holder.getBinding();
        if (item == null || binding == null) return;
        // Variable 17 is the header's videoHeader.
        binding.setVariable(17, item);
        binding.executePendingBindings();
    }

    @Override
    public final void e(BaseViewHolder holder) {
        DataBindingUtil.bind(holder.itemView);
    }
}
