package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds item_ranklist_card: a row of the rank list, cover, rank, title, three lines of facts and a
 * divider. It has no variables, so a pass only clears the dirty flags; the screen fills the views.
 */
public final class ItemRanklistCardBinding extends ViewlessBinding {
    public final ImageView imageView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final View divider;

    public ItemRanklistCardBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, View divider) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.divider = divider;
    }
}
