/*
 * Page listener for the preview pager that acts on each selected page. It writes a position
 * counter into d, shows or hides f according to the item's duration, and passes the item's path to
 * the activity's v method. Scroll callbacks are ignored.
 */
package imagepicker.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lcw.library.imagepicker.activity.ImagePreActivity;

import model.ImageItem;

public final class  PreviewPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ImagePreActivity activity;

    public PreviewPageChangeListener(ImagePreActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onPageSelected(int position) {
        // The position is zero-based: page index 2 of 5 items shows "3/5".
        activity.d.setText(String.format("%d/%d", position + 1, activity.b_3.size()));

        if (((ImageItem) activity.b_3.get(position)).duration > 0L) {
            activity.f.setVisibility(View.VISIBLE);
        } else {
            activity.f.setVisibility(View.GONE);
        }

        activity.v(((ImageItem) activity.b_3.get(position)).path);
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }

}
