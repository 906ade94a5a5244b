package app.episode;

import android.view.View;

import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.views.ListDrawerPopupView;

import adapter.BaseListAdapter;
import adapter.ListViewHolder;

/**
 * A tap on a row of the player's episode drawer: mode 0 comes from EpisodeTitleAdapter, 1 from
 * EpisodeNumberAdapter. The episode already playing (playing) is left alone; another one is played,
 * the rows are redrawn against the new album vid and the drawer closes.
 */
public final class EpisodeDrawerClickListener implements View.OnClickListener {
    public final BaseListAdapter adapter;
    public final boolean playing;
    public final ListViewHolder holder;
    public final AlbumEpisodeCardViewModel model;
    public final String albumVid;
    public final int mode;

    public EpisodeDrawerClickListener(BaseListAdapter adapter, boolean playing, ListViewHolder holder, AlbumEpisodeCardViewModel model, String albumVid, int mode) {
        this.adapter = adapter;
        this.playing = playing;
        this.holder = holder;
        this.model = model;
        this.albumVid = albumVid;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (playing) {
            return;
        }
        ListDrawerPopupView drawer = mode == 0 ? ((EpisodeTitleAdapter) adapter).drawerView : ((EpisodeNumberAdapter) adapter).drawerView;
        model.changeEpisodeToPlay(null);
        adapter.notifyDataSetChanged();
        drawer.dismiss();
    }
}
