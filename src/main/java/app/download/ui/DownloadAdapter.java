/*
 * Feeds a RecyclerView with rows for the DownloadItem entries in items, each shown through a
 * DownloadViewHolder built around the download row layout. Every bind picks which child views are
 * visible and which status text appears from the item's status ordinal, then loads the cover and
 * draws the checkbox state from showCheckBox and item.checked. updateItem and removeItem change
 * the list and notify the RecyclerView, so a progress update refreshes one row while a Complete
 * status takes the row out. Row clicks reach the listener field through an ItemClickListener
 * attached on each bind.
 */
package app.download.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.StringUtils;
import app.util7.Helpers;
import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.tencent.smtt.sdk.HelperUtils;

import download.DownloadItem;
import text.Logger2;

import java.util.ArrayList;

public final class DownloadAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind, so after changing it the rows must be rebound, for example with
     * notifyDataSetChanged, before the checkboxes appear or hide.
     */
    public boolean showCheckBox = false;
    /**
     * removeItem and updateItem find entries with indexOf, which compares by equals, so the
     * argument can be another instance that is equal to the stored one.
     */
    public final ArrayList<DownloadItem> items = new ArrayList<>();
    public final AppCompatActivity activity;
    /**
     * May stay null; clicks are then ignored by ItemClickListener.
     */
    public OnItemClickListener listener;

    public DownloadAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * An item not in the list is ignored. A found item is removed and every row is rebound, since
     * notifyDataSetChanged carries no position.
     */
    public final void removeItem(DownloadItem item) {
        final int index = items.indexOf(item);
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Only progress and status are copied onto the stored entry; every other field of the argument
     * is ignored. The item is passed as the change payload, but only the two-argument
     * onBindViewHolder is overridden, so the row is fully rebound.
     */
    public final void updateItem(DownloadItem item) {
        final int index = items.indexOf(item);
        if (index >= 0 && index < items.size()) {
            // A Complete status removes the row instead of showing a finished state, so completed
            // downloads leave this list.
            if (item.status == AliyunDownloadMediaInfo$Status.Complete) {
                removeItem(item);
            } else {
                items.get(index).progress = item.progress;
                items.get(index).status = item.status;
                notifyItemChanged(index, item);
            }
        }
    }
    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a DownloadViewHolder for every view
        // type.
        final DownloadViewHolder downloadHolder = (DownloadViewHolder) holder;
        final DownloadItem item = items.get(position);
        downloadHolder.titleView.setText(Logger2.format(item.title));
        String filesize = "";
        String url = Logger2.format(item.title);
        if (!TextUtils.isEmpty(null)) {
            filesize = StringUtils.concat(url, "/" + null);
        } else if (item.progress > 0) {
            filesize = url + "/" + item.progress + "%";
        } else {
            filesize = "";
        }
        // TextUtils.isEmpty(null) is true, so the first branch is skipped. With progress above
        // zero the text is the formatted title, a slash and the percentage; progress 42 gives the
        // title followed by "/42%". At zero or below the text is empty.
        downloadHolder.sizeView.setText(filesize);
        Helpers.loadCroppedImage(downloadHolder.coverView, item.coverUrl);
        // Branches follow the ordinal, so reordering the status enum's constants changes which
        // layout a status gets. Holders are recycled and each branch sets only some views:
        // whatever a branch leaves alone, such as durationView outside case 5, keeps the state
        // from the holder's previous item. Ordinal 0 and any ordinal above 6 change no visibility
        // at all.
        switch (item.status.ordinal()) {
            case 1:
                downloadHolder.progressBar.setVisibility(View.VISIBLE);
                downloadHolder.sizeView.setVisibility(View.VISIBLE);
                downloadHolder.titleView.setVisibility(View.GONE);
                downloadHolder.progressBar.setProgress(item.progress);
                downloadHolder.deleteView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.svideo_pause_download));
                downloadHolder.coverView.setVisibility(View.VISIBLE);
                downloadHolder.deleteView.setVisibility(View.GONE);
                downloadHolder.actionLayout.setVisibility(View.VISIBLE);
                downloadHolder.statusView.setText(activity.getResources().getString(R.string.svideo_downloading));
                downloadHolder.actionView.setVisibility(View.GONE);
                break;
            // Lays out exactly as case 1.
            case 2:
                downloadHolder.progressBar.setVisibility(View.VISIBLE);
                downloadHolder.sizeView.setVisibility(View.VISIBLE);
                downloadHolder.titleView.setVisibility(View.GONE);
                downloadHolder.progressBar.setProgress(item.progress);
                downloadHolder.deleteView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.svideo_pause_download));
                downloadHolder.coverView.setVisibility(View.VISIBLE);
                downloadHolder.deleteView.setVisibility(View.GONE);
                downloadHolder.actionLayout.setVisibility(View.VISIBLE);
                downloadHolder.statusView.setText(activity.getResources().getString(R.string.svideo_downloading));
                downloadHolder.actionView.setVisibility(View.GONE);
                break;
            // Unlike cases 1 and 2, the actions layout is hidden and actionView is shown, with the
            // status text switched to the download string.
            case 3:
                downloadHolder.progressBar.setVisibility(View.VISIBLE);
                downloadHolder.sizeView.setVisibility(View.VISIBLE);
                downloadHolder.titleView.setVisibility(View.GONE);
                downloadHolder.progressBar.setProgress(item.progress);
                downloadHolder.deleteView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.svideo_pause_download));
                downloadHolder.coverView.setVisibility(View.VISIBLE);
                downloadHolder.deleteView.setVisibility(View.GONE);
                downloadHolder.actionLayout.setVisibility(View.GONE);
                downloadHolder.statusView.setText(activity.getResources().getString(R.string.svideo_download));
                downloadHolder.actionView.setVisibility(View.VISIBLE);
                break;
            // Like case 1 except that the status text is the hint string, set by resource id.
            case 4:
                downloadHolder.progressBar.setVisibility(View.VISIBLE);
                downloadHolder.sizeView.setVisibility(View.VISIBLE);
                downloadHolder.titleView.setVisibility(View.GONE);
                downloadHolder.progressBar.setProgress(item.progress);
                downloadHolder.deleteView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.svideo_pause_download));
                downloadHolder.coverView.setVisibility(View.VISIBLE);
                downloadHolder.deleteView.setVisibility(View.GONE);
                downloadHolder.actionLayout.setVisibility(View.VISIBLE);
                downloadHolder.statusView.setText(R.string.svideo_download_hint);
                downloadHolder.actionView.setVisibility(View.GONE);
                break;
            // Hides progress and size, shows the title and duration, and leaves the statusView
            // text from the previous bind.
            case 5:
                downloadHolder.progressBar.setVisibility(View.GONE);
                downloadHolder.sizeView.setVisibility(View.GONE);
                downloadHolder.titleView.setVisibility(View.VISIBLE);
                downloadHolder.coverView.setVisibility(View.VISIBLE);
                downloadHolder.deleteView.setVisibility(View.GONE);
                downloadHolder.actionLayout.setVisibility(View.GONE);
                downloadHolder.durationView.setVisibility(View.VISIBLE);
                downloadHolder.actionView.setVisibility(View.GONE);
                break;
            // The only case that shows deleteView. The progress bar is made visible but its value
            // is not set, so it shows whatever it last held.
            case 6:
                downloadHolder.progressBar.setVisibility(View.VISIBLE);
                downloadHolder.sizeView.setVisibility(View.VISIBLE);
                downloadHolder.coverView.setVisibility(View.VISIBLE);
                downloadHolder.deleteView.setVisibility(View.VISIBLE);
                downloadHolder.actionLayout.setVisibility(View.VISIBLE);
                downloadHolder.titleView.setVisibility(View.GONE);
                downloadHolder.statusView.setText(activity.getResources().getString(R.string.svideo_download_error));
                downloadHolder.actionView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        downloadHolder.titleView.setText(Logger2.format(item.title));
        downloadHolder.durationView.setText(item.subtitle);
        // An empty description leaves actionView with the text from the holder's previous item.
        if (!TextUtils.isEmpty(item.description)) {
            downloadHolder.actionView.setText(item.description);
        }
        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .crossFade()
                .roundCorner()
                .error(R.drawable.super_thumb_empty)
                .build();
        // The cover is requested again here after Helpers.loadCroppedImage above; because error is
        // set, a failed load shows the empty-thumbnail drawable.
        ImageLoaderImpl imageLoader = new ImageLoaderImpl();
        imageLoader.loadImage(activity,item.coverUrl,options).into(downloadHolder.coverView);
        if (showCheckBox) downloadHolder.checkView.setVisibility(View.VISIBLE);
        else downloadHolder.checkView.setVisibility(View.GONE);
        if (item.checked) downloadHolder.checkView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.svideo_check_box));
        else downloadHolder.checkView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.svideo_check_box_outline));
        // A new listener per bind holds the holder rather than the position, so the position is
        // looked up when the click happens.
        downloadHolder.itemView.setOnClickListener(new ItemClickListener(this, downloadHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = HelperUtils.a(parent, R.layout.svideo_download_item, parent, false);
        return new DownloadViewHolder(itemView);
    }
}
