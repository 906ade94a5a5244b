/*
 * Carries the time and cover views of a notice row plus its view model. NoticeContentBinding
 * supplies the remaining views and setViewModel.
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

public abstract class AbstractNoticeContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView timeView;
    /** The cover view again, under the name NoticeAdapter uses: the row's unread dot. */
    @NonNull
    public final ImageView unreadDot;


    /**
     * Set through setViewModel so that the change is followed by a rebind of the content and time
     * texts.
     */
    public NoticeManagerCardViewModel viewModel;

    public AbstractNoticeContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, @NonNull ImageView coverView, @NonNull TextView timeView) {
        super((Object) bindingComponent, contentView, 0);
        this.coverView = coverView;
        // Both names hold one ImageView object, so a change made through either is seen through
        // the other.
        this.unreadDot = coverView;
        this.timeView = timeView;
    }

    public abstract void setViewModel(@Nullable NoticeManagerCardViewModel NoticeManagerCardViewModel);
}
