/*
 * Concrete binding for the search screen. It adds nothing of its own and hands every view straight
 * up to SearchActivityBinding, which stores them under both sets of names.
 */
package binding;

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

    public SearchActivityBindingImpl(DataBindingComponent component, View root, ImageView clear, ImageView back,
            SmartRefreshLayout smartLayout, EditText searchEt, TagFlowLayout textCancel, ImageView clearSearch,
            TagFlowLayout tagFlow, FrameLayout linearHistory, RecyclerView recyclerInfo, RelativeLayout timeLayout,
            RecyclerView recyclerCheck, TextView labelText) {
        // Arguments must keep the parent's order. Several share a type (three ImageViews, two
        // TagFlowLayouts, two RecyclerViews), so a swapped pair still compiles and quietly wires
        // the wrong view.
        super(component, root, clear, back, smartLayout, searchEt, textCancel, clearSearch, tagFlow, linearHistory,
                recyclerInfo, timeLayout, recyclerCheck, labelText);
    }
}
