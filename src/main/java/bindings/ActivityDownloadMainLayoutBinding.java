package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;

/**
 * Binds activity_download_main_layout: the offline cache screen. It has no variables, so a pass
 * only clears the dirty flags; the screen or adapter fills the views.
 */
public final class ActivityDownloadMainLayoutBinding extends databinding.DownloadMainBinding {

    public ActivityDownloadMainLayoutBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView downloadingList, RecyclerView completedList, FrameLayout normalBar,
            LinearLayout editBar, ProgressBar progressBar, TitleView titleView, TextView selectAllButton,
            TextView spaceText, TextView deleteButton, TextView completedTitle,
            LinearLayout downloadingLayout, LinearLayout emptyView, TextView downloadingCount) {
        super(bindingComponent, root, downloadingList, completedList, normalBar, editBar, progressBar,
                titleView, selectAllButton, spaceText, deleteButton, completedTitle, downloadingLayout,
                emptyView, downloadingCount);
    }
}
