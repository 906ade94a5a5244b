/*
 * Binding for a feature grid layout that binds no variables. invalidateAll sets a single dirty bit
 * and requests a rebind, and executeBindings only clears that bit, so the views passed to the
 * constructor are never changed here.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jaldavan.user.R;

public final class FeatureGridBindingImpl extends FeatureGridBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.view, 1);
        viewIdIndex.put(R.id.view1, 2);
        viewIdIndex.put(R.id.view2, 3);
        viewIdIndex.put(R.id.view3, 4);
        viewIdIndex.put(R.id.live, 5);
        viewIdIndex.put(R.id.iamge3, 6);
        viewIdIndex.put(R.id.image2, 7);
        viewIdIndex.put(R.id.iamge1, 8);
        viewIdIndex.put(R.id.text_feature2, 9);
        viewIdIndex.put(R.id.text_feature, 10);
        viewIdIndex.put(R.id.featureview, 11);
    }

    /**
     * Starts at 0, so hasPendingBindings reports false until invalidateAll runs.
     */
    public long dirtyFlags;

    public FeatureGridBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout live, TextView textFeature, TextView textFeature2, RelativeLayout featureview, RelativeLayout view1) {
        super(bindingComponent, root, live, textFeature, textFeature2, featureview, view1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int index, Object data) {
        // Reports every variable id as handled while storing nothing, so setting any variable has
        // no effect on the views.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}
