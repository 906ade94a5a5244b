package mainbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding2.ViewlessBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;

/**
 * Base for the offline cache screen: the title bar, the downloading row and list, the completed
 * title and list, the empty state, the storage bar and the edit bar (select all, delete). It
 * binds no variable. The screen, its tasks and its handlers each read it through their own
 * subclass name (app.download.databinding and databinding DownloadMainBinding); the views that
 * they name twice are held under both names.
 */
public abstract class ActivityDownloadMainBinding extends ViewlessBinding {
    public final RecyclerView downloadingList;
    public final RecyclerView completedList;
    public final FrameLayout normalBar;
    public final LinearLayout editBar;
    public final ProgressBar progressBar;
    public final TitleView titleView;
    public final TextView selectAllButton;
    public final TextView selectAllText;
    public final TextView spaceText;
    public final TextView deleteButton;
    public final TextView completedTitle;
    public final LinearLayout downloadingLayout;
    /** The downloading row again: it is always shown and hidden with downloadingLayout. */
    public final LinearLayout downloadingTitle;
    public final LinearLayout emptyView;
    public final TextView downloadingCount;

    public ActivityDownloadMainBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView downloadingList, RecyclerView completedList, FrameLayout normalBar, LinearLayout editBar,
            ProgressBar progressBar, TitleView titleView, TextView selectAllButton, TextView spaceText,
            TextView deleteButton, TextView completedTitle, LinearLayout downloadingLayout, LinearLayout emptyView,
            TextView downloadingCount) {
        super(bindingComponent, root, 0);
        this.downloadingList = downloadingList;
        this.completedList = completedList;
        this.normalBar = normalBar;
        this.editBar = editBar;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.selectAllButton = selectAllButton;
        this.selectAllText = selectAllButton;
        this.spaceText = spaceText;
        this.deleteButton = deleteButton;
        this.completedTitle = completedTitle;
        this.downloadingLayout = downloadingLayout;
        this.downloadingTitle = downloadingLayout;
        this.emptyView = emptyView;
        this.downloadingCount = downloadingCount;
    }
}
