/*
 * Binds one episode cell and uses the episode number as its text. When a player exists, the cell
 * is coloured active or inactive by comparing its vid with the player's album vid. It then gets a
 * click listener that carries that active flag.
 */
package app.album.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;

import app.databinding3.BaseRelativeTextBinding;
import album.episode.EpisodeClickListener;
import app.adapter.BaseItemProvider;
import app.audio.StringUtils;

public final class EpisodeItemProvider extends BaseItemProvider {
    @Override
    public final int getItemViewType() {
        return 7;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558764;
    }

    @Override
    public final void onViewAttached(BaseViewHolder baseViewHolder) {
        // Creates the binding that convert reads back; a null binding makes convert skip the row.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        BaseCustomViewModel baseCustomViewModel2 = (BaseCustomViewModel) o;
        if (baseCustomViewModel2 == null) {
            return;
        }
        BaseRelativeTextBinding binding = (BaseRelativeTextBinding) baseViewHolder.getBinding();
        if (binding != null) {
            AlbumEpisodeCardViewModel episode = (AlbumEpisodeCardViewModel) baseCustomViewModel2;
            // The text is the episode number with an empty suffix, built through appendInt.
            String title = StringUtils.appendInt(new StringBuilder(), episode.episode, "");
            binding.titleText.setText(title);

            // With no current player, the colour, background and click listener are not set here.
            if (Jzvd.CURRENT_JZVD != null) {
                String currentVid = ((JzvdCustom) Jzvd.CURRENT_JZVD).getAlbum_vid();
                // A null or empty episode vid never counts as active, even when the player's vid
                // is also empty.
                boolean active = !TextUtils.isEmpty(episode.vid) && episode.vid.equals(currentVid);

                if (active) {
                    binding.titleText.setTextColor(Color.parseColor("#FE8402"));
                    binding.titleText.setBackgroundResource(2131231332);
                } else {
                    binding.titleText.setTextColor(Color.parseColor("#333333"));
                    binding.titleText.setBackgroundResource(2131231315);
                }

                binding.container.setOnClickListener(new EpisodeClickListener(this, active, baseViewHolder, episode, 1));
            }
            binding.executePendingBindings();
        }
    }
}
