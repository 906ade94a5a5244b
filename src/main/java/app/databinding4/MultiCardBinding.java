/*
 * Abstract layout binding that keeps eight view references for subclasses to update: header, icon,
 * frame, refresh layout, two recycler views, footer and title. It registers no observed fields,
 * and leaves executeBindings and the flag handling to subclasses.
 */
package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MultiCardBinding extends ViewDataBinding {
	public final LinearLayout header;
	public final ImageView iconView;
	public final FrameLayout frameView;
	public final SmartRefreshLayout refreshLayout;
	public final RecyclerView topRecycler;
	public final RecyclerView bottomRecycler;
	public final LinearLayout footerLayout;
	public final TextView titleView;
	
	public MultiCardBinding(DataBindingComponent component, View view, LinearLayout header, ImageView iconView, FrameLayout frameView, SmartRefreshLayout refreshLayout, RecyclerView topRecycler, RecyclerView bottomRecycler, LinearLayout footerLayout, TextView titleView) {
		// The 0 is the count of locally observed fields passed to ViewDataBinding.
		super((Object) component, view, 0);
		this.header = header;
		this.iconView = iconView;
		this.frameView = frameView;
		this.refreshLayout = refreshLayout;
		this.topRecycler = topRecycler;
		this.bottomRecycler = bottomRecycler;
		this.footerLayout = footerLayout;
		this.titleView = titleView;
	}
}
