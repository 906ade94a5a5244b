/*
 * Abstract binding that holds the same container, SmartRefreshLayout and RecyclerView as
 * RefreshListBinding, plus a footer LinearLayout that FooterRefreshListBinding pads. It passes 0
 * to ViewDataBinding, so no observed fields are registered and subclasses update views only
 * through their own dirty flags.
 */
package app.databinding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListFooterBinding extends ViewDataBinding {
	public final LinearLayout container;
	public final SmartRefreshLayout refreshLayout;
	public final RecyclerView recyclerView;
	public final LinearLayout footerLayout;
	
	public RefreshListFooterBinding(DataBindingComponent component, View view, LinearLayout container, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout footerLayout) {
		super((Object) component, view, 0);
		this.container = container;
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
		this.footerLayout = footerLayout;
	}
}
