package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds search_activity_layout. Nothing in it is bound to a variable, so a pass only clears the
 * dirty flags.
 */
public final class SearchActivityBindingImpl extends SearchActivityBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /** All bits set until the first executeBindings. */
    public long mDirtyFlags = -1L;

    public SearchActivityBindingImpl(DataBindingComponent component, View root, ImageView clear, ImageView back,
            SmartRefreshLayout smartLayout, EditText searchEt, TagFlowLayout textCancel, ImageView clearSearch,
            TagFlowLayout tagFlow, FrameLayout linearHistory, RecyclerView recyclerInfo, RelativeLayout timeLayout,
            RecyclerView recyclerCheck, TextView labelText) {
        super(component, root, clear, back, smartLayout, searchEt, textCancel, clearSearch, tagFlow, linearHistory,
                recyclerInfo, timeLayout, recyclerCheck, labelText);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
