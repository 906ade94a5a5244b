/*
 * Declares the cover, icon, duration and title views of a video card and its view model.
 * VideoCardBinding maps those views out of the layout and fills them from the model in
 * executeBindings.
 */
package user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;

public abstract class AbstractVideoCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView titleView;

    /**
     * setViewModel writes this and schedules a rebind. The views update only after that rebind
     * runs.
     */
    public VideoManagerCardViewModel viewModel;

    public AbstractVideoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, @NonNull ImageView coverImage, @NonNull ImageView iconView, @NonNull TextView durationView, @NonNull TextView titleView) {
        // No observable fields are tracked, so the count is 0.
        super((Object) bindingComponent, contentView, 0);
        this.coverImage = coverImage;
        this.iconView = iconView;
        this.durationView = durationView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable VideoManagerCardViewModel VideoManagerCardViewModel);
}
