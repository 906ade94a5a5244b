/*
 * Base binding for a tabbed pager screen, holding a TabLayout, a ViewPager and the layouts around
 * them as final fields that the constructor sets once.
 */
package app.databinding3;

import android.view.View;

public abstract class AbstractTabBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linear;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentContainer;
    @androidx.annotation.NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final android.view.View titleView;
    @androidx.annotation.NonNull
    public final android.view.View emptyView;
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    // constructor
    public AbstractTabBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, android.view.View topView, android.widget.LinearLayout linear, android.widget.FrameLayout tabcontainer, com.google.android.material.tabs.TabLayout tabLayout, android.view.View titleView, androidx.viewpager.widget.ViewPager viewpager) {
        // No observable fields are tracked, since the local field count passed up is 0.
        super((Object) bindingComponent, root, 0);
        this.linear = linear;
        // The tabcontainer argument is stored as contentContainer.
        this.contentContainer = tabcontainer;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        // The first view argument, topView, is stored as emptyView, not as titleView.
        this.emptyView = topView;
        this.viewPager = viewpager;
    }
}
