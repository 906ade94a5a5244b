/*
 * Shows download entries in a list and keeps each row in step with its download's status,
 * progress, selection and the adapter's edit mode. Each row gets a data binding when its holder is
 * created, and convert reads that binding back from the holder to fill the views. updateItem
 * copies fresh progress and status into the matching stored entry, or drops the entry once the
 * download is Complete, then redraws all rows. convert picks which views are visible from the
 * status ordinal, then fills the title, size, progress text, subtitle, cover image and check mark.
 */
package app.download.ui;

import adapter.BaseQuickAdapter;

import downloadbinding.DownloadItemBinding;

import logging.Logger2;

import app.audio.StringUtils;

import download.DownloadItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;

import java.util.List;

public final class DownloadListAdapter extends BaseQuickAdapter {

   /**
    * When true, every bound row shows its check view; convert reads this on each bind, so rows
    * already on screen only change after a redraw such as notifyDataSetChanged.
    */
   public boolean editMode;

   public DownloadListAdapter(int layoutResId, List<DownloadItem> data) {
      super(layoutResId, data);
   }

   /**
    * Attaches a data binding to the row's view so that convert can read it back through
    * holder.getBinding() and cast it to DownloadItemBinding.
    */
   public final void bindItemView(BaseViewHolder holder) {
      DataBindingUtil.bind(holder.itemView);
   }

   @Override
   protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
      // Runs once for each new holder, so the binding exists before convert first runs for that
      // row.
      bindItemView(holder);
   }

   public final void updateItem(DownloadItem downloadItem) {
      // The lookup uses indexOf, so a match depends on DownloadItem's equals; an item not in the
      // list gives -1, which changes nothing and skips the redraw.
      int index = data.indexOf(downloadItem);
      if (index >= 0 && index < data.size()) {
         // A Complete download leaves the list; any other status only copies progress and status
         // into the stored instance, so its other fields keep their stored values.
         if (downloadItem.status == AliyunDownloadMediaInfo$Status.Complete) {
            remove(downloadItem);
         } else {
            ((DownloadItem) data.get(index)).progress = downloadItem.progress;
            ((DownloadItem) data.get(index)).status = downloadItem.status;
         }
         // The whole list is redrawn after either the removal or the field update.
         notifyDataSetChanged();
      }
   }

   @Override
   public final void convert(BaseViewHolder holder, Object item) {
      // A null item leaves the row exactly as its previous bind left it.
      DownloadItem downloadItem = (DownloadItem) item;
      if (downloadItem != null) {
         DownloadItemBinding binding = (DownloadItemBinding) holder.getBinding();
         String subtitle;
         int ordinal;
         if (binding != null) {
            // An ordinal outside 1 to 6 matches no case, so a recycled row keeps the visibility
            // and texts left by whatever item it showed before.
            switch (downloadItem.status.ordinal()) {
               // Cases 1 and 2 set the same views: bar and progress text shown with the item's
               // progress, action layout shown, the wait text, and the subtitle hidden.
               case 1:
                  binding.retryView.setVisibility(View.GONE);
                  ordinal = downloadItem.progress;
                  binding.progressBar.setVisibility(View.VISIBLE);
                  binding.progressTextView.setVisibility(View.VISIBLE);
                  binding.sizeView.setVisibility(View.GONE);
                  binding.progressBar.setProgress(ordinal);
                  binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.download_icon));
                  binding.coverView.setVisibility(View.VISIBLE);
                  binding.statusIcon.setVisibility(View.GONE);
                  binding.actionLayout.setVisibility(View.VISIBLE);
                  binding.statusView.setText(this.getContext().getResources().getString(R.string.download_state_wait));
                  binding.subtitleView.setVisibility(View.GONE);
                  break;
               case 2:
                  binding.retryView.setVisibility(View.GONE);
                  ordinal = downloadItem.progress;
                  binding.progressBar.setVisibility(View.VISIBLE);
                  binding.progressTextView.setVisibility(View.VISIBLE);
                  binding.sizeView.setVisibility(View.GONE);
                  binding.progressBar.setProgress(ordinal);
                  binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.download_icon));
                  binding.coverView.setVisibility(View.VISIBLE);
                  binding.statusIcon.setVisibility(View.GONE);
                  binding.actionLayout.setVisibility(View.VISIBLE);
                  binding.statusView.setText(this.getContext().getResources().getString(R.string.download_state_wait));
                  binding.subtitleView.setVisibility(View.GONE);
                  break;
               // Like the waiting cases, but the action layout is hidden, the start text is shown
               // and the subtitle becomes visible.
               case 3:
                  binding.retryView.setVisibility(View.GONE);
                  binding.progressBar.setVisibility(View.VISIBLE);
                  binding.progressTextView.setVisibility(View.VISIBLE);
                  binding.sizeView.setVisibility(View.GONE);
                  binding.progressBar.setProgress(downloadItem.progress);
                  binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.download_icon));
                  binding.coverView.setVisibility(View.VISIBLE);
                  binding.statusIcon.setVisibility(View.GONE);
                  binding.actionLayout.setVisibility(View.GONE);
                  binding.statusView.setText(this.getContext().getResources().getString(R.string.download_state_start));
                  binding.subtitleView.setVisibility(View.VISIBLE);
                  break;
               // Shows progress with the action layout and the stop text, passing the string
               // resource id straight to setText.
               case 4:
                  binding.retryView.setVisibility(View.GONE);
                  binding.progressBar.setVisibility(View.VISIBLE);
                  binding.progressTextView.setVisibility(View.VISIBLE);
                  binding.sizeView.setVisibility(View.GONE);
                  binding.progressBar.setProgress(downloadItem.progress);
                  binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.download_icon));
                  binding.coverView.setVisibility(View.VISIBLE);
                  binding.statusIcon.setVisibility(View.GONE);
                  binding.actionLayout.setVisibility(View.VISIBLE);
                  binding.statusView.setText(R.string.download_state_stop);
                  binding.subtitleView.setVisibility(View.GONE);
                  break;
               // Hides the bar and progress text and shows the size instead; no status text or bar
               // value is set here, so those keep what an earlier bind left.
               case 5:
                  binding.retryView.setVisibility(View.GONE);
                  binding.progressBar.setVisibility(View.GONE);
                  binding.progressTextView.setVisibility(View.GONE);
                  binding.sizeView.setVisibility(View.VISIBLE);
                  binding.coverView.setVisibility(View.VISIBLE);
                  binding.statusIcon.setVisibility(View.GONE);
                  binding.actionLayout.setVisibility(View.GONE);
                  binding.titleView.setVisibility(View.VISIBLE);
                  binding.subtitleView.setVisibility(View.GONE);
                  break;
               // Shows the status icon and retry view together with the error text; the bar's
               // value and the icon's drawable are not set, so a recycled row keeps earlier ones.
               case 6:
                  binding.progressBar.setVisibility(View.VISIBLE);
                  binding.progressTextView.setVisibility(View.VISIBLE);
                  binding.coverView.setVisibility(View.VISIBLE);
                  binding.statusIcon.setVisibility(View.VISIBLE);
                  binding.actionLayout.setVisibility(View.VISIBLE);
                  binding.retryView.setVisibility(View.VISIBLE);
                  binding.sizeView.setVisibility(View.GONE);
                  binding.statusView.setText(this.getContext().getResources().getString(R.string.download_state_error));
                  binding.subtitleView.setVisibility(View.GONE);
            }
         }

         binding.titleView.setText(downloadItem.title);
         // The size view always gets the formatted size, whichever status branch ran.
         String formattedSize = Logger2.formatSize(downloadItem.size);
         binding.sizeView.setText(formattedSize);
         formattedSize = Logger2.formatSize(downloadItem.size);
         if (!TextUtils.isEmpty(null)) {
            formattedSize = StringUtils.concat(formattedSize, "/null");
         } else {
            // Progress text is the formatted size plus the percentage: if formatSize gives S and
            // progress is 45 the text is "S/45%"; a progress of 0 or below gives an empty text.
            ordinal = downloadItem.progress;
            if (ordinal > 0) {
               formattedSize = formattedSize + "/" + ordinal + "%";
            } else {
               formattedSize = "";
            }
         }

         binding.progressTextView.setText(formattedSize);
         // The subtitle is only written when the name is non-empty, so a recycled row keeps its
         // previous subtitle text otherwise.
         if (!TextUtils.isEmpty(downloadItem.name)) {
            subtitle = downloadItem.name;
            binding.subtitleView.setText(subtitle);
         }

         // A new loader and options set are built on every bind; the cover loads with cross-fade,
         // rounded corners and a fixed error resource.
         ImageLoaderImpl loader = new ImageLoaderImpl();
         Context context = this.getContext();
         String url = downloadItem.coverUrl;
         ImageLoaderOptions defaultOptions = (new ImageLoaderOptions.Builder()).crossFade().roundCorner().error(2131755053).build();
         loader.loadImage(context, url, defaultOptions).into(binding.coverView);
         if (this.editMode) {
            binding.checkView.setVisibility(View.VISIBLE);
         } else {
            binding.checkView.setVisibility(View.GONE);
         }

         // The check drawable follows the selected flag even while the check view is hidden, so it
         // is already right when edit mode turns on.
         if (downloadItem.selected) {
            binding.checkView.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.download_check));
         } else {
            binding.checkView.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.download_uncheck));
         }
      }

   }
}
