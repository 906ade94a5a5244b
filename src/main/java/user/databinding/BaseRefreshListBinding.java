/*
 * Passes every view of the history screen straight to ActivityHistoryBinding and adds no fields of
 * its own. Code typed against this name reads the same binding.
 */
package user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import databinding.ActivityHistoryBinding;

/** The history screen's binding base under the name that RefreshListBinding extends. */
public abstract class BaseRefreshListBinding extends ActivityHistoryBinding {
    public BaseRefreshListBinding(DataBindingComponent bindingComponent, View root, TextView textView, View view,
            LinearLayout layout, TextView textView2, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            TitleView titleView) {
        // The arguments keep their order. ActivityHistoryBinding decides which field each one
        // fills, so reordering them here would swap views.
        super(bindingComponent, root, textView, view, layout, textView2, recyclerView, refreshLayout, titleView);
    }
}
