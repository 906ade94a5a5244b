package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the player's collection panel: a header with an image and three texts over the list
 * of the collection's videos. It binds no variable.
 */
public abstract class AbstractVideoPanelBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final RelativeLayout secondLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public AbstractVideoPanelBinding(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout,
            RecyclerView recyclerView, ImageView imageView, RelativeLayout secondLayout, TextView firstText,
            TextView secondText, TextView thirdText) {
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
