/*
 * Holds the views of a notice card and its view model for NoticeCardBinding, which supplies
 * setViewModel. The constructor only stores the views it is given.
 */
package user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

public abstract class AbstractNoticeCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentView;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView countView;

    @NonNull
    public final ImageView moreIcon;

    /**
     * Stored by setViewModel together with a dirty mark. A direct write does not refresh the
     * views.
     */
    public NoticeManagerCardViewModel viewModel;

    public AbstractNoticeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, @NonNull TextView contentView2, @NonNull ImageView thumbView, @NonNull TextView titleView, @NonNull ImageView actionIcon, @NonNull TextView countView, @NonNull ImageView moreIcon) {
        // No observable fields are tracked, so the field count is 0.
        super((Object) bindingComponent, contentView, 0);
        // The root view already uses the name contentView, so the content text view arrives as
        // contentView2.
        this.contentView = contentView2;
        this.thumbView = thumbView;
        this.titleView = titleView;
        this.actionIcon = actionIcon;
        this.countView = countView;
        this.moreIcon = moreIcon;
    }

    public abstract void setViewModel(@Nullable NoticeManagerCardViewModel NoticeManagerCardViewModel);
}
