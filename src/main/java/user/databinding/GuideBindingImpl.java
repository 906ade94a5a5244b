/*
 * Binds the guide screen. The constructor locates the scroll root, content layout and back button,
 * clears their tags and creates one click listener, then invalidateAll marks a full rebind.
 * executeBindings applies a top padding and attaches the listener only on that full pass, and a
 * click triggers the activity's back press.
 */
package user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.ClickHandler;
import callback.ClickListener;
import com.jaldavan.user.GuideActivity;
import util.DensityUtils;

public final class GuideBindingImpl extends GuideBinding implements ClickHandler {

    public final LinearLayout contentLayout;
    public final ImageView backButton;
    public final ClickListener backClickListener;
    /**
     * Bit 1 records setActivity and bit 2 a full invalidation; the constructor's invalidateAll
     * replaces the initial all-ones value with 2.
     */
    public long dirtyFlags = -1L;

    public GuideBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Three slots and no id index: the root, the content layout and the back button.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 3, null, null));
    }

    private GuideBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, 0);
        ScrollView root = (ScrollView)bindings[0];
        root.setTag((Object)null);
        this.contentLayout = (LinearLayout)bindings[1];
        this.contentLayout.setTag((Object)null);
        this.backButton = (ImageView)bindings[2];
        this.backButton.setTag((Object)null);
        this.setRootTag(view);
        this.backClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setActivity((GuideActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setActivity(GuideActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // The activity bit never passes the mask of 2 in executeBindings, so setting it changes no
        // view; it is read only when the back button is clicked.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        long dirtyBindActivity1 = dirtyFlags & 2L;
        // Runs only on a full invalidation, so the padding and listener are set once per
        // invalidateAll, not on each activity change.
        if (dirtyBindActivity1 != 0L) {
            ViewBindingAdapter.setPaddingTop(this.contentLayout, DensityUtils.dpToPx(0));
            this.backButton.setOnClickListener(this.backClickListener);
        }

    }

    @Override
    public final void handleClick(int buttonId) {
        // Only one click listener is bound, so the id is not checked
        GuideActivity activity = this.activity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
