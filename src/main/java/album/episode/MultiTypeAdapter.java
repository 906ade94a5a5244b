/*
 * Builds a multi-type list adapter whose item providers depend on the constructor argument, and
 * maps each list element to a view type by its view model class. Argument 1 registers card,
 * collect episode, album detail, recommendation and header providers; any other value registers
 * only the ad-free collection binder. Both branches hand this adapter to a handler, which lets
 * ClickAction reach it, refresh it and continue to owner.
 */
package album.episode;

import base.BaseAdapter;
import app.album.adapter.AlbumDetailCardProvider;
import app.album.adapter.AlbumRecommendItemBinder;
import app.album.adapter.CollectEpisodeProvider;
import app.album.adapter.VideoCollectAdFreeBinder;
import app.album.adapter.VideoHeaderBinder;
import app.cards.MultiCardProvider;
import app.handler.ActionHandler;
import app.media.handler.MultiTypeHandler;

import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendViewModel;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.ReplyViewModel;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;
import com.jaldavan.player.bean.viewmodel.VideoTextViewModel;

import java.util.List;

public final class MultiTypeAdapter extends BaseAdapter {
    /**
     * Set from outside; ClickAction casts it to a MultiTypeDispatcher or MultiTypeHandler to find
     * the next object in its lookup chain.
     */
    public Object owner;

    /**
     * Stores the constructor argument, which then selects the view type mapping in
     * getItemViewType.
     */
    public final int type;

    public MultiTypeAdapter(int mFrom) {

        this.type = mFrom;

        switch (mFrom) {
            case 1:
                addItemProvider(new MultiCardProvider(5));
                addItemProvider(new MultiCardProvider(4));
                CollectEpisodeProvider collectEpisodeProvider = new CollectEpisodeProvider();
                // ActionHandler kind 10 carries this adapter, so ClickAction kind 0 can read owner
                // from the episode provider's listener.
                collectEpisodeProvider.listener = new ActionHandler(10, this);
                addItemProvider(collectEpisodeProvider);
                addItemProvider(new AlbumDetailCardProvider());
                addItemProvider(new AlbumRecommendItemBinder());
                addItemProvider(new VideoHeaderBinder());
                break;
            default:
                VideoCollectAdFreeBinder collectBinder = new VideoCollectAdFreeBinder(0);
                // MultiTypeHandler kind 5 carries this adapter, which ClickAction kind 2 refreshes
                // and then follows through owner.
                collectBinder.payload = new MultiTypeHandler(5, this);
                addItemProvider(collectBinder);
        }

    }

    @Override
    public final int getItemViewType(int i, List list) {
        // Only type 0 uses the collection mapping, with 5 for VideoCollectViewModel and -1
        // otherwise; every other value, including 1, uses the class table.
        switch (type) {
            case 0:
                if (list.get(i) instanceof VideoCollectViewModel) {
                    return 5;
                }
                return -1;
            default:
                if (list.get(i) instanceof VideoTextViewModel) {
                    return 1;
                } else if (list.get(i) instanceof VideoRecommendViewModel) {
                    return 2;
                } else if (list.get(i) instanceof ReplyViewModel) {
                    return 3;
                } else if (list.get(i) instanceof CollectEpisodeViewModel) {
                    return 4;
                } else if (list.get(i) instanceof AlbumDetailCardViewModel){
                    return 6;
                }else if (list.get(i) instanceof  AlbumRecommendViewModel){
                    return 9;
                }
        }
        // Classes missing from the table, such as an unmatched element under a non-zero type, get
        // view type 0.
        return 0;
    }
}
