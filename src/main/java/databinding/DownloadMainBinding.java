/*
 * Gives the offline cache screen's binding a second name in this package: an abstract subclass
 * that adds no field or method and hands every view straight to the parent constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;

/**
 * The offline cache screen's binding as DownloadMainActivity names it; the views are those of
 * mainbinding.ActivityDownloadMainBinding.
 */
public abstract class DownloadMainBinding extends app.download.databinding.DownloadMainBinding {

    public DownloadMainBinding(DataBindingComponent bindingComponent, View root, RecyclerView downloadingList,
            RecyclerView completedList, FrameLayout normalBar, LinearLayout editBar, ProgressBar progressBar,
            TitleView titleView, TextView selectAllButton, TextView spaceText, TextView deleteButton,
            TextView completedTitle, LinearLayout downloadingLayout, LinearLayout emptyView,
            TextView downloadingCount) {
        // Arguments go up in exactly the parent's order; several share a type (two RecyclerViews,
        // many TextViews), so a swap would still compile but bind the wrong views.
        super(bindingComponent, root, downloadingList, completedList, normalBar, editBar, progressBar, titleView,
                selectAllButton, spaceText, deleteButton, completedTitle, downloadingLayout, emptyView,
                downloadingCount);
    }
}
