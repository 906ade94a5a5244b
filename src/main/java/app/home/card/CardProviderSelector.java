/*
 * Configures an adapter for one family of cards: the constructor registers item providers by
 * providerType, and getItemType maps each data item to a view type by its class. The two switches
 * work as a pair, since the returned type selects among the registered providers; items of no
 * expected class get -1, or 0 in types 1 and 2.
 */
package app.home.card;

import base.BaseAdapter;

import app.album.adapter.AlbumEpisodeItemBinder;
import app.album.adapter.EpisodeItemProvider;
import app.cards.FilmFilterCardProvider;
import app.cards.MultiCardProvider;

import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;
import com.jaldavan.home.attention.bean.viewmodel.AvatarViewModel;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;

import java.util.List;

public final class CardProviderSelector extends BaseAdapter {
    /**
     * Fixed at construction and read again by getItemType, so it drives both registration and type
     * lookup.
     */
    public final int providerType;

    public CardProviderSelector(int type) {
        this.providerType = type;
        switch (this.providerType) {
            case 1:
                addItemProvider(new MultiCardProvider(0));
                return;
            case 2:
                addItemProvider(new MultiCardProvider(1));
                return;
            case 3:
                addItemProvider(new EpisodeItemProvider());
                return;
            case 4:
                addItemProvider(new AlbumEpisodeItemBinder());
                return;
            case 5:
                addItemProvider(new MultiCardProvider(3));
                return;
            case 6:
                addItemProvider(new MultiCardProvider(6));
                return;
            case 7:
                addItemProvider(new MultiCardProvider(7));
                return;
            case 8:
                // Type 8 is the only one that registers two providers; getItemType handles it in
                // its default branch, which tells vertical from regular video cards.
                addItemProvider(new MultiCardProvider(9));
                addItemProvider(new MultiCardProvider(8));
                return;
            // Every value outside 1 to 8, including 0, gets the film filter provider, which
            // getItemType case 0 pairs with FilmFilterCardViewModel.
            default:
                addItemProvider(new FilmFilterCardProvider());
                return;
        }
    }

    @Override
    public int getItemType(int position, List data) {
        switch (this.providerType) {
            case 0:
                return data.get(position) instanceof FilmFilterCardViewModel ? 1 : -1;
            case 1:
                return data.get(position) instanceof AlbumDetailCardViewModel ? 2 : 0;
            case 2:
                return data.get(position) instanceof AlbumDetailCardViewModel ? 1 : 0;
            case 3:
                return data.get(position) instanceof AlbumEpisodeCardViewModel ? 7 : -1;
            case 4:
                return data.get(position) instanceof AlbumEpisodeCardViewModel ? 8 : -1;
            case 5:
                // Type 5 returns 10 for every item without checking its class.
                return 10;
            case 6:
                return data.get(position) instanceof AvatarViewModel ? 7 : -1;
            case 7:
                return data.get(position) instanceof RecFollowsViewModel ? 8 : -1;
            default:
                // Vertical cards are tested first, so a model matching both classes resolves to 6.
                if (data.get(position) instanceof VerticalVideoCardViewModel) {
                    return 6;
                }
                return data.get(position) instanceof VideoCardViewModel ? 9 : -1;
        }
    }
}
