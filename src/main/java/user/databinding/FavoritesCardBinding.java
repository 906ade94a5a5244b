/*
 * Binds a favorites card layout to a FavoritesCardViewModel: authorName fills the author text,
 * title fills newContent, and thumbnail is passed to loadCroppedImage for an image view kept as
 * imageView. setViewModel, or setVariable with id 17, marks the model dirty and schedules a
 * rebind. executeBindings copies the three fields across in one pass whenever the model bit or the
 * rebind-all bit is set. authorPhoto is resolved by view id only and is not written by this class.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldavan.user.viewmodel.FavoritesCardViewModel;

public final class FavoritesCardBinding extends BaseFavoritesCardBinding  {

    /**
     * Maps two layout view ids to slots 4 and 5 of the six-slot array, so mapBindings can place
     * views that carry no binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362386, 4);
        sViewsWithIds.put(2131362786, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageView;

    public FavoritesCardBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * Slot 4 becomes authorPhoto, and slot 5 is resolved but not kept. The tagged slots 0 to 3 get
     * their layout tags cleared below once they are assigned.
     */
    private FavoritesCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
        );
        this.authorName.setTag(null);
        this.content.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.newContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only bit 1, which still matches the 0x3 mask in executeBindings, so all
                // three views are rewritten.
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
            setViewModel((FavoritesCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FavoritesCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to snapshot and clear.
            // A model set during a pass is therefore picked up by the next pass instead of being
            // lost.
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
        // Snapshot, then zero; from here hasPendingBindings reports false until a setter or
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthorName = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelThumbnail = null;
        com.jaldavan.user.viewmodel.FavoritesCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three values stay null, which clears both texts and hands
                // null to the image loader.
                if (viewModel != null) {
                    // read viewModel.authorName
                    viewModelAuthorName = viewModel.authorName;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.thumbnail
                    viewModelThumbnail = viewModel.thumbnail;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, viewModelAuthorName);
            adapter.BindingAdapters.loadCroppedImage(this.imageView, viewModelThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newContent, viewModelTitle);
        }
    }
    // dirty flags: bit 0 viewModel, bit 1 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
