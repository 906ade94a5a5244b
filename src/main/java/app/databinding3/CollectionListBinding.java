package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the collection card of the video page (layout common_layout_video_collection_list):
 * the collection's name and video count, its favourite toggle and the horizontal episode strip,
 * which CollectEpisodeProvider fills. It binds no variable.
 */
public abstract class CollectionListBinding extends ViewDataBinding {
    public final TextView tvCollectName;
    public final TextView tvVideoCount;
    public final View layFavorite;
    public final ImageView imgFavorite;
    public final TextView tvFavorite;
    public final RecyclerView recAlbum;

    public CollectionListBinding(DataBindingComponent bindingComponent, View root, TextView tvCollectName,
            TextView tvVideoCount, View layFavorite, ImageView imgFavorite, TextView tvFavorite, RecyclerView recAlbum) {
        super((Object) bindingComponent, root, 0);
        this.tvCollectName = tvCollectName;
        this.tvVideoCount = tvVideoCount;
        this.layFavorite = layFavorite;
        this.imgFavorite = imgFavorite;
        this.tvFavorite = tvFavorite;
        this.recAlbum = recAlbum;
    }
}
