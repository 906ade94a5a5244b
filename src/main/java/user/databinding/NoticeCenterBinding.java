/*
 * Wires the notice center screen's tappable views to actions on the hosting NoticeCenterActivity.
 * The constructor maps thirteen views and makes four ClickListener objects with ids 1 to 4, which
 * executeBindings attaches on a full redraw. handleClick either finishes the activity or calls
 * NoticeCenterActivity.updateMessageStatus, hides a view on the activity's binding and opens the
 * next screen. Every branch does nothing while activity is null, so setActivity must come first.
 */
package user.databinding;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.loading.LoadingActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.user.ui.NoticeCenterActivity;
import com.jaldavan.user.ui.NoticeFavCommentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listener.ClickHandler;
import listener.ClickListener;

public final class NoticeCenterBinding extends AbstractNoticeCenterBinding implements ClickHandler {

    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ImageView backImage2;
    @NonNull
    public final RelativeLayout commentItem;
    @NonNull
    public final RelativeLayout fansItem;
    @NonNull
    public final RelativeLayout favCommentItem;

    @NonNull
    public final ClickListener backClickListener;
    @NonNull
    public final ClickListener commentClickListener;
    @NonNull
    public final ClickListener fansClickListener;
    @NonNull
    public final ClickListener favCommentClickListener;

    static {
        viewIdMap = new SparseIntArray();
        // Eight id-mapped views fill slots 5 to 12. Slots 0 to 4 are the tagged root, the back
        // image and the three items.
        viewIdMap.put(2131362157, 5);
        viewIdMap.put(2131362156, 6);
        viewIdMap.put(2131362370, 7);
        viewIdMap.put(2131362369, 8);
        viewIdMap.put(2131363473, 9);
        viewIdMap.put(2131363472, 10);
        viewIdMap.put(2131362808, 11);
        viewIdMap.put(2131362804, 12);
    }

    public long dirtyFlags = -1L;

    public NoticeCenterBinding(@NonNull View contentView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 13, (IncludedLayouts) null, viewIdMap));
    }

    private NoticeCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, Object[] bindings) {
        // Slots 6, 8, 12, 11 and 10 become backImage, avatarImage, listView, refreshLayout and
        // moreImage in the base class.
        super(bindingComponent, contentView, (ImageView) bindings[6], (ImageView) bindings[8], (RecyclerView) bindings[12], (SmartRefreshLayout) bindings[11], (ImageView) bindings[10]);
        TextView commentLabel = (TextView) bindings[5];
        TextView fansLabel = (TextView) bindings[7];
        TextView favCommentLabel = (TextView) bindings[9];
        ((LinearLayout) bindings[0]).setTag(null);
        backImage2 = (ImageView) bindings[1];
        backImage2.setTag(null);
        commentItem = (RelativeLayout) bindings[2];
        commentItem.setTag(null);
        fansItem = (RelativeLayout) bindings[3];
        fansItem.setTag(null);
        favCommentItem = (RelativeLayout) bindings[4];
        favCommentItem.setTag(null);

        setRootTag(contentView);
        // listeners
        fansClickListener = new ClickListener(this, 3);
        // The listeners are created after the views and before invalidateAll, so they exist when
        // executeBindings attaches them. Each id matches a case in handleClick.
        favCommentClickListener = new ClickListener(this, 4);
        backClickListener = new ClickListener(this, 1);
        commentClickListener = new ClickListener(this, 2);
        invalidateAll();
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This binding takes variable id 1, the activity, and no other.
        if (1 == variableId) {
            setActivity((NoticeCenterActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(@Nullable NoticeCenterActivity Activity) {
        // Stored before the dirty bit is raised, so the later rebind and any click see the new
        // activity.
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Listeners are attached only on the full-redraw bit 0x2. setActivity raises 0x1 alone and
        // need not reattach them, because handleClick reads activity at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backImage2.setOnClickListener(backClickListener);
            this.commentItem.setOnClickListener(commentClickListener);
            this.fansItem.setOnClickListener(fansClickListener);
            this.favCommentItem.setOnClickListener(favCommentClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(int viewId) {
        // The ids are the ones given to the four ClickListener objects: 1 is the back image, 2 the
        // comment item, 3 the fans item and 4 the fav-comment item.
        switch (viewId) {
            case 1: {

                Activity activity = this.activity;

                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 2: {

                NoticeCenterActivity activity = this.activity;
                if (activity == null) {
                    return;
                }
                // Status "2" is sent and the activity binding's backImage is hidden before the
                // next screen opens. The cast throws unless activity.binding is an
                // AbstractNoticeCenterBinding.
                NoticeCenterActivity.updateMessageStatus("", "2");
                ((AbstractNoticeCenterBinding) activity.binding).backImage.setVisibility(View.GONE);
                int defType = NoticeFavCommentActivity.defaultType;
                Intent intent = new Intent(activity, NoticeFavCommentActivity.class);
                // This extra is the only difference between the intents built here and in case 4,
                // which sends 3.
                intent.putExtra("type", 2);
                activity.startActivity(intent);
                break;
            }
            case 3: {
                // Typed as LoadingActivity, a supertype of NoticeCenterActivity; it still holds
                // the same activity field.
                LoadingActivity activity = this.activity;
                if (activity == null) {
                    return;
                }
                NoticeCenterActivity.updateMessageStatus("", "1");
                ((AbstractNoticeCenterBinding) activity.binding).avatarImage.setVisibility(View.GONE);
                // Unlike the other cases, this opens its screen through the ARouter path
                // "/home/fans" rather than an Intent.
                ARouter.getInstance()
                        .build("/home/fans")
                        .navigation();

                break;
            }
            case 4: {

                NoticeCenterActivity activity = this.activity;
                if (activity == null) {
                    return;
                }
                // Two statuses, "3" and "5", are updated for this item, then moreImage is hidden.
                NoticeCenterActivity.updateMessageStatus("", "3");
                NoticeCenterActivity.updateMessageStatus("", "5");
                ((AbstractNoticeCenterBinding) activity.binding).moreImage.setVisibility(View.GONE);
                int defType = NoticeFavCommentActivity.defaultType;
                Intent intent = new Intent(activity, NoticeFavCommentActivity.class);
                intent.putExtra("type", 3);
                activity.startActivity(intent);
            }
        }
    }
}
