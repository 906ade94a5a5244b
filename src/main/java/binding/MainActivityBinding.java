/*
 * Keeps direct references to the main screen's views for the activity to use. A static table gives
 * each tagged view id a slot number for the view lookup, and the constructor stores the views
 * found in final fields. Nothing is observed, so the binding never reacts to data changes.
 */
package binding;

import app.binding2.ViewlessBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.jaldavan.main.R;
import com.jaldavan.main.views.CustomNoTouchViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binds the main screen (main_activity_main): the tab pages and the bottom bar. It has no
 * variables; the activity fills the views itself.
 */
public final class MainActivityBinding extends ViewlessBinding {
    /** View id to slot in mapBindings; slot 0 is the root. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 must stay distinct and above the root's 0, so a newly tagged view takes the
        // next free number.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.navigation_view, 2);
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.tab_container, 4);
        sViewsWithIds.put(R.id.first_icon, 5);
        sViewsWithIds.put(R.id.second_icon, 6);
        sViewsWithIds.put(R.id.inner_frame, 7);
        sViewsWithIds.put(R.id.outer_frame, 8);
    }

    public final View topView;
    public final PageNavigationView navigationView;
    public final FrameLayout rootContainer;
    public final CustomNoTouchViewPager viewPager;
    public final FrameLayout innerFrame;
    public final RelativeLayout tabContainer;

    public MainActivityBinding(DataBindingComponent component, View root, View topView,
            PageNavigationView navigationView, FrameLayout rootContainer, CustomNoTouchViewPager viewPager,
            FrameLayout innerFrame, RelativeLayout tabContainer) {
        // The zero means no observed fields: with no variables, there is nothing to register
        // change listeners on.
        super(component, root, 0);
        this.topView = topView;
        this.navigationView = navigationView;
        this.rootContainer = rootContainer;
        this.viewPager = viewPager;
        this.innerFrame = innerFrame;
        this.tabContainer = tabContainer;
    }
}
