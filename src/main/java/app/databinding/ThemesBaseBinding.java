/*
 * Abstract binding for a themes card that holds a cover view, a title and a description, plus an
 * untyped view-model slot that ThemesItemBinding fills and reads. Both constructors pass 0
 * observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CommonCustomTextView;

public abstract class ThemesBaseBinding extends ViewDataBinding {

    /**
     * Typed as View because one constructor supplies an ImageView and the other a RelativeLayout;
     * ThemesItemBinding casts it to ImageView, so it must be built through the ImageView
     * constructor.
     */
    public final View coverImage;
    public final TextView descriptionText;
    public final TextView titleText;

    /**
     * Held as Object, so each subclass casts it to its own model type in setVariable and
     * executeBindings.
     */
    public Object viewModel;

    public ThemesBaseBinding(DataBindingComponent bindingComponent, View root, ImageView coverImage,
                             TextView descriptionText, TextView titleText) {

        super((Object) bindingComponent, root, 0);

        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;

    }

    /**
     * Takes the title typed as CommonCustomTextView and a RelativeLayout cover; code that casts
     * coverImage to ImageView fails with this constructor.
     */
    public ThemesBaseBinding(DataBindingComponent bindingComponent, View root, RelativeLayout coverImage,
                             CommonCustomTextView titleText, TextView descriptionText) {

        super((Object) bindingComponent, root, 0);

        this.coverImage = coverImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
