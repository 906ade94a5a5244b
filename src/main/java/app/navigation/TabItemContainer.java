package app.navigation;

import android.content.Context;
import android.widget.LinearLayout;

import app.navigation.item.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom bar's row of tabs, in page order: a tap checks that tab alone and reports its index.
 */
public class TabItemContainer extends LinearLayout {
    /** Called with the tapped tab's index. */
    public interface OnTabSelectedListener {
        void onSelected(int index);
    }

    public final List<TabItem> items = new ArrayList<>();
    public OnTabSelectedListener listener;
    public int selected = -1;

    public TabItemContainer(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void addItem(TabItem item) {
        final int index = items.size();
        items.add(item);
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        item.setOnClickListener(v -> {
            select(index);
            if (listener != null) listener.onSelected(index);
        });
    }

    /** Checks the tab at index and unchecks the others. */
    public void select(int index) {
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
    }
}
