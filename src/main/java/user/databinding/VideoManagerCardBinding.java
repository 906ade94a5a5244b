/*
 * Binds a video manager card to a VideoManagerCardViewModel. fm is passed to loadCroppedImage for
 * the image in slot 1, and title and create_time fill the texts in slots 2 and 3. firstTag and
 * secondTag go to the base class and are not written here. A new model, through setViewModel or
 * setVariable with id 17, sets bit 0 and queues a rebind. executeBindings takes and clears the
 * flags under the lock, then writes all three views whenever bit 0 or the rebind-all bit is set.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;

public final class VideoManagerCardBinding extends BaseVideoManagerCardBinding  {

    /**
     * firstTag and secondTag carry no binding tag, so they are found by view id and placed in
     * slots 4 and 5 of the six-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362202, 4);
        sViewsWithIds.put(2131362256, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public VideoManagerCardBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VideoManagerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.jaldavan.common.views.ShapeTextView) bindings[4]
            , (com.jaldavan.common.views.ShapeTextView) bindings[5]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The last constructor step, so every view field is assigned before the first pass reads
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns this layout has no such variable.
        if (17 == variableId) {
            setViewModel((com.jaldavan.user.viewmodel.VideoManagerCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoManagerCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Or-ing keeps bit 1 if a full rebind is still pending, so both reasons survive until the
        // next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFm = null;
        java.lang.String viewModelCreateTime = null;
        java.lang.String viewModelTitle = null;
        com.jaldavan.user.viewmodel.VideoManagerCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the image loader and both texts are given null.
                if (viewModel != null) {
                    // read viewModel.fm
                    viewModelFm = viewModel.fm;
                    // read viewModel.create_time
                    viewModelCreateTime = viewModel.create_time;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both bits share the 0x3 mask, so a model swap rewrites all three views even when
            // only one field differs.
            adapter.BindingAdapters.loadCroppedImage(this.mboundView1, viewModelFm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCreateTime);
        }
    }
    // dirty flags: bit 0 viewModel, bit 1 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
