package user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jaldavan.common.views.TitleView;

/**
 * Base for the favourites screen: the title bar with its edit action, the tabs and their pages,
 * and the manage bar (select all, delete) shown in edit mode. It binds no variable. The screen
 * and its listeners read some views under two names, so those are held under both.
 */
public abstract class FavoritesActivityBinding extends ViewDataBinding {
    /** Select all / cancel select all. */
    public final TextView selectAllButton;
    public final TextView editView;
    public final View bottomBar;
    public final LinearLayout manageBar;
    /** Deletes the selected items. */
    public final TextView deleteButton;
    public final TextView deleteView;
    public final TabLayout tabLayout;
    public final TitleView titleBar;
    public final TitleView toolbar;
    public final ViewPager2 viewPager;

    public FavoritesActivityBinding(DataBindingComponent bindingComponent, View root, TextView selectAllButton,
            View bottomBar, LinearLayout manageBar, TextView deleteButton, TabLayout tabLayout, TitleView titleBar,
            ViewPager2 viewPager) {
        super((Object) bindingComponent, root, 0);
        this.selectAllButton = selectAllButton;
        this.editView = selectAllButton;
        this.bottomBar = bottomBar;
        this.manageBar = manageBar;
        this.deleteButton = deleteButton;
        this.deleteView = deleteButton;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.toolbar = titleBar;
        this.viewPager = viewPager;
    }
}
