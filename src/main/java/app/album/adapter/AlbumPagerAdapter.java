/*
 * Supplies ViewPager2 pages that each show a slice of up to 50 entries from an album's episode
 * list. The mode picks the owner type. In mode 0 the owner is cast to AlbumPopupBinder and the
 * provider's adapters are sliced. Any other mode casts it to QualityDialogBinder and slices that
 * binder's adapter. pageCount comes from the caller and must equal the list size rounded up to
 * whole pages of 50, because every page but the last takes exactly 50 entries.
 */
package app.album.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.player.EpisodeListFragment;
import app.util3.MediaHelper;
import openid.OpenIdHelper;
import ui.listener.ViewClickCallback;

public final class AlbumPagerAdapter extends FragmentStateAdapter {
    public final int pageCount;
    public final ViewClickCallback owner;
    /**
     * 0 for the episode selection sheet. Any other value requires the owner to be a
     * QualityDialogBinder, or createFragment throws ClassCastException.
     */
    public final int mode;

    public AlbumPagerAdapter(ViewClickCallback owner, FragmentManager fm, Lifecycle lifecycle, int pageCount, int mode) {
        super(fm, lifecycle);
        this.mode = mode;
        this.owner = owner;
        this.pageCount = pageCount;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (mode) {
            case 0: {
                EpisodeListFragment fragment = new EpisodeListFragment();
                AlbumPopupBinder binder = (AlbumPopupBinder) owner;
                String album = binder.album.albumId;
                // isPeriod sets the fragment's linear flag and also decides whether the period
                // adapter or the episode adapter is sliced.
                fragment.isLinear = binder.album.isPeriod();
                List pageData = new ArrayList<>();
                int i = position + 1;
                if (binder.album.isPeriod()) {
                    // The last page takes the remainder and the others take 50. Example with 120
                    // entries and pageCount 3: page 0 gets 0 to 50, page 1 gets 50 to 100, page 2
                    // gets 100 to 120.
                    if (position == pageCount - 1) {
                        // Under the List contract, subList is a view backed by the adapter's data,
                        // not a copy.
                        pageData = binder.parent.periodAdapter.data.subList(position * 50, binder.parent.periodAdapter.data.size());
                    } else {
                        pageData = binder.parent.periodAdapter.data.subList(position * 50, i * 50);
                    }
                } else {
                    if (position == pageCount - 1) {
                        pageData = binder.parent.episodeAdapter.data.subList(position * 50, binder.parent.episodeAdapter.data.size());
                    } else {
                        pageData = binder.parent.episodeAdapter.data.subList(position * 50, i * 50);
                    }
                }
                fragment.data = pageData;
                fragment.listener = new MediaHelper(2);
                return fragment;
            }
            default: {
                EpisodeListFragment fragment = new EpisodeListFragment();
                QualityDialogBinder binder = (QualityDialogBinder) owner;
                String album = binder.model.albumId;
                fragment.isLinear = binder.model.isPeriod();
                // Only quality-mode pages are flagged for refresh.
                fragment.needRefresh = true;
                List pageData = new ArrayList<>();
                int i = position + 1;
                if (binder.model.isPeriod()) {
                    if (position == pageCount - 1) {
                        pageData = binder.adapter.periodAdapter.data.subList(position * 50, binder.adapter.periodAdapter.data.size());
                    } else {
                        pageData = binder.adapter.periodAdapter.data.subList(position * 50, i * 50);
                    }
                } else {
                    if (position == pageCount - 1) {
                        pageData = binder.adapter.episodeAdapter.data.subList(position * 50, binder.adapter.episodeAdapter.data.size());
                    } else {
                        pageData = binder.adapter.episodeAdapter.data.subList(position * 50, i * 50);
                    }
                }
                fragment.data = pageData;
                fragment.listener = new OpenIdHelper();
                return fragment;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both modes report the page count given at construction.
        switch (mode) {
            case 0:
                return pageCount;
            default:
                return pageCount;
        }
    }
}
