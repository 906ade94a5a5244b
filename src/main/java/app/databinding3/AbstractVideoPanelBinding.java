package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the player's collection panel (player_item_collect_layout): the collection card that
 * CollectEpisodeProvider fills under CollectionListBinding's names, the collection's name
 * (secondText) and video count (firstText), its favourite toggle (secondLayout with imageView and
 * thirdText) and the strip of its videos (recyclerView). It binds no variable.
 */
public abstract class AbstractVideoPanelBinding extends CollectionListBinding {
    public final RelativeLayout rootLayout;

    public AbstractVideoPanelBinding(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout,
            RecyclerView recyclerView, ImageView imageView, RelativeLayout secondLayout, TextView firstText,
            TextView secondText, TextView thirdText) {
        super(bindingComponent, root, secondText, firstText, secondLayout, imageView, thirdText, recyclerView);
        this.rootLayout = rootLayout;
    }
}
