/*
 * Binds one of two card layouts, chosen once by the constructor's type: 0 gives favourites cards
 * and any other value gives history cards. bindItem creates the data binding for each new row
 * view. convert later fetches that binding from the holder and fills it from the row's view model,
 * skipping the row when the item or the binding is null. The public editMode flag is read on every
 * convert, so the selection icon shows only while it is true, and rows already on screen change
 * only once they are rebound. Row taps go through the library's item-click hook and on to
 * itemClickListener.
 */
package adapter;

import baseadapter.BaseBindingAdapter;

import user.databinding.BaseFavoritesCardBinding;
import user.databinding.AbstractHistoryCardBinding;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.viewmodel.FavoritesCardViewModel;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

import app.util7.Helpers;

import java.util.List;

public final class FavoritesHistoryAdapter extends BaseBindingAdapter {
    /**
     * Only read inside convert, so after changing it the visible rows must be rebound before the
     * selection icons appear or disappear.
     */
    public boolean editMode;
    /** Told of row taps; the favourites screen sets it. */
    public listener.ItemClickListener itemClickListener;
    /**
     * The layout passed as i must inflate the binding class this value selects, otherwise the
     * casts in convert and bindItem throw ClassCastException.
     */
    public final int type;

    public FavoritesHistoryAdapter(int i, int type, List list) {
        super(i,list);
        this.type = type;
        // The lambda reads itemClickListener at tap time, so it may be set or replaced after
        // construction; while it is null, taps are ignored.
        setOnItemClickListener((adapter, view, position) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, position);
            }
        });
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item){
        switch (type){
            case 0: {
                BaseCustomViewModel model = (BaseCustomViewModel) item;
                if(model != null){
                    BaseFavoritesCardBinding favoritesBinding = (BaseFavoritesCardBinding) holder.getBinding();
                    if(favoritesBinding != null){
                        FavoritesCardViewModel favoritesCard =  (FavoritesCardViewModel) model;
                        favoritesBinding.setViewModel(favoritesCard);
                        // 0 and 8 are View.VISIBLE and View.GONE, so outside edit mode the
                        // selection icon also gives up its space in the layout.
                        int visibilityValue = this.editMode ? 0 : 8;
                        favoritesBinding.authorPhoto.setVisibility(visibilityValue);
                        // The drawable follows isSelect, so toggling a card's isSelect and
                        // rebinding the row swaps between the two icons.
                        favoritesBinding.authorPhoto.setImageResource(favoritesCard.isSelect ? 2131755047 : 2131755048);

                        // Only cards with a non-empty vod_id have their newContent block moved:
                        // rule 15 is RelativeLayout.CENTER_VERTICAL and rule 10 is
                        // ALIGN_PARENT_TOP, so the block goes from the top edge to the vertical
                        // centre.
                        if (!TextUtils.isEmpty(favoritesCard.vod_id)) {
                            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams)favoritesBinding.newContent.getLayoutParams();
                            layout.addRule(15);
                            layout.removeRule(10);
                            // The params are set back on the view so that it lays itself out again
                            // with the changed rules.
                            favoritesBinding.newContent.setLayoutParams(layout);
                        }
                    }
                }
                return;
            }
            default: {
                // Every type other than 0 takes this history path, so the item must be a
                // HistoryManagerCardViewModel or the cast below throws.
                BaseCustomViewModel model = (BaseCustomViewModel) item;
                if(model != null){
                    AbstractHistoryCardBinding historyCardBinding = (AbstractHistoryCardBinding) holder.getBinding();
                    if(historyCardBinding != null){
                        HistoryManagerCardViewModel historyCard =  (HistoryManagerCardViewModel) model;
                        historyCardBinding.setViewModel(historyCard);
                        int visibilityValue = this.editMode ? 0 : 8;
                        historyCardBinding.coverImage.setVisibility(visibilityValue);
                        historyCardBinding.coverImage.setImageResource(historyCard.isSelect ? 2131755047 : 2131755048);

                        Helpers.loadCroppedImage(historyCardBinding.playIcon, historyCard.fm);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder) {
        switch (type){
            case 0: {
                // The returned binding is not kept here; convert gets it back through
                // holder.getBinding().
                BaseFavoritesCardBinding favoritesBinding = (BaseFavoritesCardBinding) DataBindingUtil.bind(baseViewHolder.itemView);
                return;
            }
            default: {
                AbstractHistoryCardBinding historyBinding = (AbstractHistoryCardBinding) DataBindingUtil.bind(baseViewHolder.itemView);
                return;
            }
        }
    }
}
