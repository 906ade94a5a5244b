package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CommonCustomTextView;

/**
 * Base for the episode card of an album: AlbumEpisodeItemBinder fills the cover, number and
 * title, shows the mark on the episode playing and sets the click on the whole card.
 */
public abstract class BaseCustomTextCardBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleView;
    public final CommonCustomTextView selectedMark;
    public final TextView indexView;
    public final RelativeLayout clickArea;

    public BaseCustomTextCardBinding(DataBindingComponent bindingComponent, View root, ImageView coverImage,
            TextView titleView, CommonCustomTextView selectedMark, TextView indexView, RelativeLayout clickArea) {
        super((Object) bindingComponent, root, 0);
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.selectedMark = selectedMark;
        this.indexView = indexView;
        this.clickArea = clickArea;
    }
}
