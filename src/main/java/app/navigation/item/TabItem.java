/*
 * Builds one bottom-bar tab in code: a vertical, centred LinearLayout with an icon view above a
 * 12sp title. Each tab is created unchecked, and its container later switches it through
 * setChecked.
 */
package app.navigation.item;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the bottom bar: its icon over its title. A checked tab shows in the accent colour.
 */
public class TabItem extends LinearLayout {
    public static final int CHECKED_COLOR = Color.parseColor("#FF5A00");
    public static final int DEFAULT_COLOR = Color.parseColor("#666666");

    public final ImageView icon;
    public final TextView titleView;
    private final String title;

    public TabItem(Context context, int iconRes, String title) {
        super(context);
        this.title = title;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(12);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A new tab starts grey until its container selects it.
        setChecked(false);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Sets the view's selected state and tints the title and the icon with the same colour, so the
     * label and the icon always change together.
     */
    public void setChecked(boolean checked) {
        setSelected(checked);
        int color = checked ? CHECKED_COLOR : DEFAULT_COLOR;
        titleView.setTextColor(color);
        icon.setColorFilter(color);
    }
}
