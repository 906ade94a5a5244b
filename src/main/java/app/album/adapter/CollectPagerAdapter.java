/*
 * Supplies ViewPager2 pages in two modes. Mode 0 serves the collection sheet: one
 * CollectEpisodeFragment per page, up to the model's lastPage. Each page is told its collection id
 * and 1-based page number, and only the first page receives the model already loaded. Any other
 * mode serves three FavoritesFragment pages, each given its position as its mode.
 */
package app.album.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.favorites.FavoritesFragment;
import app.handler.ActionHandler;
import app.player.CollectEpisodeFragment;
import comment.CommentHeader;

import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;

public final class CollectPagerAdapter extends FragmentStateAdapter {
    public final int mode;
    public final Object source;

    public CollectPagerAdapter(Object source, FragmentManager fm, Lifecycle lifecycle, int mode) {
        super(fm, lifecycle);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (mode) {
            case 0: {
                CollectEpisodeFragment fragment = new CollectEpisodeFragment();
                CollectEpisodeViewModel model = ((CollectPopupBinder) source).model;
                fragment.collectId = model.collectionId;
                fragment.page = position + 1;
                // Page 1 reuses the model already on hand; later pages get no viewModel.
                if (position == 0) {
                    fragment.viewModel = model;
                }
                fragment.moreListener = new ActionHandler(7, this);
                return fragment;
            }
            default: {
                FavoritesFragment fragment = new FavoritesFragment();
                fragment.mode = position;
                fragment.selectionCallback = new CommentHeader(17, this);
                return fragment;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                // The page count is the model's lastPage, the same count CollectPopupBinder uses
                // for its tabs.
                return ((CollectPopupBinder) source).model.lastPage;
            default:
                return 3;
        }
    }
}
