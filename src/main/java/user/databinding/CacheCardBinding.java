/*
 * Binds a cache card layout to a CacheCardViewModel: img is passed to loadRoundedImage for the
 * cover, and title fills the title text. Setting the model through setVariable marks bit 0 dirty
 * and queues a rebind. executeBindings later snapshots and clears the dirty bits under the lock,
 * reads the model's two fields and pushes them into the views. The constructor places the views by
 * slot, clears their layout tags and calls invalidateAll, so the first pass always runs.
 */
package user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldavan.user.login.CacheCardViewModel;

import binding.BaseCacheCardBinding;

public final class CacheCardBinding extends BaseCacheCardBinding  {

    // views
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.TextView title;

    public CacheCardBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills a three-slot array, which the private
        // constructor reads as slot 0 the root layout, slot 1 the cover and slot 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CacheCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.cover = (android.widget.ImageView) bindings[1];
        this.cover.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops any earlier bits. 0x2 alone still passes the
                // 0x3 mask in executeBindings, so both views are rewritten.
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
        if (17 == variableId) {
            // Only variable id 17 is accepted; any other id returns false and leaves the binding
            // untouched.
            this.mViewModel = (CacheCardViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        java.lang.String viewModelImg = null;
        java.lang.String viewModelTitle = null;
        com.jaldavan.user.login.CacheCardViewModel viewModel = (CacheCardViewModel) mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, so the cover loader and the title still
                // receive null rather than being skipped.
                if (viewModel != null) {
                    // read viewModel.img
                    viewModelImg = viewModel.img;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            adapter.BindingAdapters.loadRoundedImage(this.cover, viewModelImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // dirty flags: bit 0 viewModel, bit 1 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
