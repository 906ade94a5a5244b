package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds item_ranklist_card: a row of the rank list, the ranked album row that MultiCardProvider's
 * kind 1 fills: cover, blurb, class, name, rank and score (its views in their names' order), and a
 * divider. It has no variables, so a pass only clears the dirty flags.
 */
public final class ItemRanklistCardBinding extends AlbumDetailCardBinding {
    public final View divider;

    public ItemRanklistCardBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, View divider) {
        super(bindingComponent, root, imageView, textView3, textView2, textView1, textView4, textView5);
        this.divider = divider;
    }
}
