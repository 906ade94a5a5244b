/*
 * Binds the episode-number grid in ListDrawerPopupView. Each cell shows the episode number. When a
 * player exists, the episode whose vid equals the player's album vid gets the highlighted
 * background. Its click listener is EpisodeDrawerClickListener with mode 1.
 */
package app.episode;

import android.text.TextUtils;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.views.ListDrawerPopupView;

import java.util.List;

import adapter.BaseListAdapter;
import adapter.ListViewHolder;

public final class EpisodeNumberAdapter extends BaseListAdapter {
    public final ListDrawerPopupView drawerView;

    public EpisodeNumberAdapter(ListDrawerPopupView listDrawerPopupView, List list) {
        super(2131558642, list);
        this.drawerView = listDrawerPopupView;
    }

    @Override
    public final void bindItem(ListViewHolder holder, Object obj, int i) {
        BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) obj;
        // Binding stops before any text is set when CommonHelpers.h is true for the drawer's host
        // context.
        if (com.bumptech.glide.CommonHelpers.h(this.drawerView.hostContext)) {
            return;
        }
        AlbumEpisodeCardViewModel albumEpisodeCardViewModel = (AlbumEpisodeCardViewModel) baseCustomViewModel;
        TextView textView = (TextView) holder.getView(2131363347);
        // Prepending "" turns the episode value into its string form.
        holder.setText(2131363347, "" + albumEpisodeCardViewModel.episode);
        // Without a current player the cell keeps only its text; no background or click listener
        // is set on this path.
        if (Jzvd.CURRENT_JZVD == null) {
            return;
        }
        String album_vid = ((JzvdCustom) Jzvd.CURRENT_JZVD).getAlbum_vid();
        // An empty episode vid never highlights, even if the player's album vid is also empty.
        boolean z = !TextUtils.isEmpty(albumEpisodeCardViewModel.vid) && albumEpisodeCardViewModel.vid.equals(album_vid);
        if (z) {
            textView.setBackgroundResource(2131231154);
        } else {
            textView.setBackgroundResource(2131231153);
        }
        // Passes whether this cell is the one playing, the holder, the episode and the playing
        // vid; 1 marks the number list.
        holder.itemView.setOnClickListener(new EpisodeDrawerClickListener(this, z, holder, albumEpisodeCardViewModel, album_vid, 1));
    }
}
