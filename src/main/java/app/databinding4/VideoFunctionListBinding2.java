/*
 * Concrete binding over the views handed to VideoPlayerBinding. Its one update sets the top
 * padding of leftLayout from DensityUtils.topPadding(0). A single flag word drives it:
 * invalidateAll sets bit 0 and requests a rebind, and executeBindings swaps the word for 0 under
 * the lock, then applies the padding only when bit 0 was set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;

import util.DensityUtils;

public final class VideoFunctionListBinding2 extends VideoPlayerBinding {
    /**
     * Filled once at class load with eight entries, mapped to indices 2 through 9.
     */
    public static final SparseIntArray viewIdIndex;
    public long pendingBindingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(2131362020, 2);
        viewIdIndex.put(2131362043, 3);
        viewIdIndex.put(2131362433, 4);
        viewIdIndex.put(2131363202, 5);
        viewIdIndex.put(2131362432, 6);
        viewIdIndex.put(2131362504, 7);
        viewIdIndex.put(2131362496, 8);
        viewIdIndex.put(2131363149, 9);
    }

    public VideoFunctionListBinding2(DataBindingComponent component, View root, AUIVideoFunctionListView functionListView, LinearLayout layout1, LinearLayout layout2, ImageView image1, ImageView image2, LinearLayout layout3, LinearLayout layout4, TextView text1, TextView text2) {
        // Arguments are forwarded unchanged and in the order they arrive, so callers must follow
        // the parent constructor's parameter order.
        super(component, root, functionListView, layout1, layout2, image1, image2, layout3, layout4, text1, text2);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.pendingBindingFlags;
            this.pendingBindingFlags = 0L;
        }
        // topPadding is always called with 0, so the padding depends on no binding variable. It is
        // applied only after invalidateAll has set bit 0.
        if((1L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.leftLayout, DensityUtils.topPadding(0));
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.pendingBindingFlags != 0L ? true : false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.pendingBindingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int _localfieldId, Object object, int _fieldId) {
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
