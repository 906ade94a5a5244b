/*
 * Abstract base for a favorites card binding. It holds the four views a subclass takes from the
 * inflated layout, and the view model those views display. The subclass stores the model and
 * refreshes the views.
 */
package user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.viewmodel.FavoritesCardViewModel;

public abstract class BaseFavoritesCardBinding extends ViewDataBinding {
    public FavoritesCardViewModel mViewModel;

    public BaseFavoritesCardBinding(DataBindingComponent _bindingComponent, View _root
        , TextView authorName
        , ImageView authorPhoto
        , LinearLayout content
        , TextView newContent
    ) {
        // The zero passed here means no local fields are observed, so the card re-reads its model
        // only when the model is replaced, not when the model's own fields change.
        super((Object) _bindingComponent, _root, 0);
        this.authorName = authorName;
        this.authorPhoto = authorPhoto;
        this.content = content;
        this.newContent = newContent;
    }
    public final TextView authorName;
    public final ImageView authorPhoto;
    public final LinearLayout content;
    public final TextView newContent;
    public abstract void setViewModel(@Nullable FavoritesCardViewModel ViewModel);
}
