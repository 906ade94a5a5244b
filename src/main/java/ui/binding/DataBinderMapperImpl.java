/*
 * Builds the binding for the one layout this mapper knows, after checking the root view's tag. The
 * other overrides look up a layout id by its tag and a variable's name by its id. There are no
 * multi-root layouts.
 */
package ui.binding;

import app.databinding.PanelBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The data-binding mapper of MoreFragment's module: layout ids from LayoutIdMap, variable names
 * from BindingKeys. Of its layouts only publish_fragment has a binding (PanelBinding).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id gives null rather than an error.
        if (layoutId != 2131558792) {
            return null;
        }
        Object tag = view.getTag();
        // A missing tag also throws, since equals against null is false. Only the first variant of
        // this layout is accepted.
        if (!"layout/publish_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for publish_fragment is invalid. Received: " + tag);
        }
        // Slots follow PanelBinding.viewIds: 1 the center panel, 2 the left, 3 the right.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, PanelBinding.viewIds);
        // Slots 1 to 3 are passed on in a different order from the one they are stored in. Slot 0
        // is the root LinearLayout, whose tag is cleared next once it has been matched.
        PanelBinding binding = new PanelBinding(component, view, (LinearLayout) bindings[2],
                (RelativeLayout) bindings[1], (LinearLayout) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        // This marks every binding as dirty, so the first pending pass refreshes all of them.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, which this mapper uses for no layout.
        Integer layoutId = tag == null ? null : (Integer) LayoutIdMap.layoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return (String) BindingKeys.keys.get(localId);
    }
}
