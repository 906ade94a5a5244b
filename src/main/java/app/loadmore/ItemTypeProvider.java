package app.loadmore;

import java.util.List;

/**
 * Tells the view type of the item at a position of a multi-type list. Adapters use either name
 * (getItemType or getItemViewType) and the other reaches the same method; an adapter overrides
 * one of them.
 */
public interface ItemTypeProvider {
    default int getItemType(int position, List items) {
        return getItemViewType(position, items);
    }

    default int getItemViewType(int position, List items) {
        return getItemType(position, items);
    }
}
