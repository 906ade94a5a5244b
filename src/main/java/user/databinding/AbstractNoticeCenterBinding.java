/*
 * Exposes the views of the notice center screen and the hosting activity to NoticeCenterBinding.
 * Click handling acts on that activity, so setActivity must be called before any click does
 * anything.
 */
package user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.ui.NoticeCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractNoticeCenterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ImageView moreImage;

    /**
     * NoticeCenterBinding.handleClick reads this on every click instead of copying it into the
     * listeners, so replacing it takes effect without a rebind.
     */
    @Nullable
    public NoticeCenterActivity activity;

    public AbstractNoticeCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, @NonNull ImageView backImage, @NonNull ImageView avatarImage, @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView moreImage) {
        super((Object) bindingComponent, contentView, 0);
        this.backImage = backImage;
        this.avatarImage = avatarImage;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.moreImage = moreImage;
    }

    @Nullable
    public NoticeCenterActivity getActivity() { return activity; }

    /**
     * Implemented by NoticeCenterBinding, which stores the value and marks the binding dirty.
     */
    public abstract void setActivity(@Nullable NoticeCenterActivity NoticeCenterActivity);
}
