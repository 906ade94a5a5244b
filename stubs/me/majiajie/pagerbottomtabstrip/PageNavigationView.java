package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.navigation.TabItemContainer;
import app.navigation.item.TabItem;

/**
 * Stand-in for PageNavigationView (me.majiajie.pagerbottomtabstrip), which no registry serves: only
 * what this app calls. The bottom tab bar: material() starts a list of tabs (icon and title), and
 * build() lays them out in a row and returns the controller that joins them to a ViewPager.
 */
public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    /** Collects the tabs in order; build puts them in the bar, the first one selected. */
    public final class MaterialBuilder {
        private final TabItemContainer container = new TabItemContainer(getContext());

        public MaterialBuilder addItem(int drawableRes, String title) {
            container.addItem(new TabItem(getContext(), drawableRes, title));
            return this;
        }

        public NavigationController build() {
            container.select(0);
            removeAllViews();
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new NavigationController(container);
        }
    }
}
