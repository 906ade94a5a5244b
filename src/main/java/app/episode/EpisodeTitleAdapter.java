/*
 * Binds the episode-title list in ListDrawerPopupView. Each row shows the episode title. When a
 * player exists, the row whose vid equals the player's album vid is highlighted. Clicks go to
 * EpisodeDrawerClickListener with mode 0.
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

public final class EpisodeTitleAdapter extends BaseListAdapter {
    public final ListDrawerPopupView drawerView;

    public EpisodeTitleAdapter(ListDrawerPopupView listDrawerPopupView, List list) {
        super(2131558643, list);
        this.drawerView = listDrawerPopupView;
    }

    @Override
    public final void bindItem(ListViewHolder holder, Object obj, int i) {
        BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) obj;
        // When CommonHelpers.h is true for the drawer's host context, the row is left unbound.
        if (com.bumptech.glide.CommonHelpers.h(this.drawerView.hostContext)) {
            return;
        }
        AlbumEpisodeCardViewModel albumEpisodeCardViewModel = (AlbumEpisodeCardViewModel) baseCustomViewModel;
        TextView textView = (TextView) holder.getView(2131363347);
        holder.setText(2131363347, albumEpisodeCardViewModel.title);
        // With no current player only the title is set, and the row keeps its existing background
        // and listener.
        if (Jzvd.CURRENT_JZVD == null) {
            return;
        }
        String album_vid = ((JzvdCustom) Jzvd.CURRENT_JZVD).getAlbum_vid();
        // Highlighting needs a non-empty episode vid equal to the player's album vid.
        boolean z = !TextUtils.isEmpty(albumEpisodeCardViewModel.vid) && albumEpisodeCardViewModel.vid.equals(album_vid);
        if (z) {
            textView.setBackgroundResource(2131231154);
        } else {
            textView.setBackgroundResource(2131231153);
        }
        // Mode 0 tells the shared listener this is the title list; the match flag and playing vid
        // let it handle a tap on the current episode.
        holder.itemView.setOnClickListener(new EpisodeDrawerClickListener(this, z, holder, albumEpisodeCardViewModel, album_vid, 0));
    }
}
