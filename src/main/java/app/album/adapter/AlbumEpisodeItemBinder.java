/*
 * Binds one numbered episode card: it loads the cover and title, shows the row number counting
 * from one, and, when a video player is current, marks the card whose vid matches that player's
 * album vid and attaches an EpisodeClickListener that carries the selection state. e attaches data
 * binding to the item view, and a reads that binding back from the holder and does nothing if it
 * or the item is null.
 */
package app.album.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;

import album.episode.EpisodeClickListener;
import app.databinding3.BaseCustomTextCardBinding;
import app.util7.Helpers;

public final class AlbumEpisodeItemBinder extends G0.ItemProvider {
    @Override
    public final int c() {
        return 8;
    }

    @Override
    public final int d() {
        return 2131558765;
    }

    @Override
    public final void a(BaseViewHolder holder, Object item) {
        BaseCustomViewModel data = (BaseCustomViewModel) item;
        if (data == null) return;
        BaseCustomTextCardBinding binding = (BaseCustomTextCardBinding) holder.getBinding();
        if (binding == null) return;
        AlbumEpisodeCardViewModel viewModel = (AlbumEpisodeCardViewModel) data;
        Helpers.loadCroppedImage(binding.coverImage, viewModel.imgv);
        int adapterPosition = holder.getAdapterPosition();
        // Position 0 shows "1"; a holder no longer in the adapter reports -1 from
        // getAdapterPosition and would show "0".
        String indexText = String.valueOf(adapterPosition + 1);
        binding.indexView.setText(indexText);
        String title = viewModel.title;
        binding.titleView.setText(title);
        // 选中集处理
        Jzvd instance = Jzvd.CURRENT_JZVD;
        // With no current player, the title colour, the mark and the click handler are not touched
        // here.
        if (instance != null) {
            String album_vid = ((JzvdCustom) instance).getAlbum_vid();
            boolean isSelected = false;
            // A null or empty vid never counts as selected, even when the player's album vid is
            // also empty.
            if (!TextUtils.isEmpty(viewModel.vid))
                isSelected = viewModel.vid.equals(album_vid);
            if (isSelected) {
                binding.titleView.setTextColor(Color.parseColor("#FE8402"));
                binding.selectedMark.setVisibility(View.VISIBLE);
            } else {
                binding.titleView.setTextColor(Color.parseColor("#333333"));
                binding.selectedMark.setVisibility(View.GONE);
            }
            EpisodeClickListener listener = new EpisodeClickListener(this, isSelected, holder, viewModel, 2);
            binding.clickArea.setOnClickListener(listener);
        }
        // Applies the text and visibility changes now instead of at the next frame.
        binding.executePendingBindings();
    }

    @Override
    public final void e(BaseViewHolder holder) {
        DataBindingUtil.bind(holder.itemView);
    }
}
