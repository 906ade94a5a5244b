/*
 * Abstract binding that holds a root LinearLayout, a SmartRefreshLayout and a RecyclerView for
 * subclasses such as PaddedRefreshListBinding, which do the view updates. Passing 0 to
 * ViewDataBinding registers no observed fields.
 */
package app.databinding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
	public final LinearLayout container;
	public final SmartRefreshLayout refreshLayout;
	public final RecyclerView recyclerView;
	
	public RefreshListBinding(DataBindingComponent component, View view, LinearLayout container, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
		super((Object) component, view, 0);
		this.container = container;
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
	}
}
