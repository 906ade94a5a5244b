/*
 * Declares the public view handles and view-model slot of a history card. HistoryCardBinding finds
 * the views in the inflated layout, passes them up through this constructor and supplies
 * setViewModel.
 */
package user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

public abstract class AbstractHistoryCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView progressTextView;

    /**
     * setViewModel stores the model here and marks the binding dirty. Writing the field directly
     * schedules no rebind.
     */
    public HistoryManagerCardViewModel viewModel;

    public AbstractHistoryCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, @NonNull ImageView coverImage, @NonNull LinearLayout rootLayout, @NonNull ImageView playIcon, @NonNull TextView progressTextView) {
        // The 0 is the local field count: no observable fields are watched.
        super((Object) bindingComponent, contentView, 0);
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.playIcon = playIcon;
        this.progressTextView = progressTextView;
    }

    public abstract void setViewModel(@Nullable HistoryManagerCardViewModel HistoryManagerCardViewModel);
}
