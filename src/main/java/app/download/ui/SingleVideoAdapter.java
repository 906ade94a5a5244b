/*
 * Binds single DownloadItem rows through a data-binding layout: title, subtitle, cover, checkbox
 * state and, when positive, a formatted duration. b returns early when the item or the holder's
 * binding is null; j attaches the binding to the item view.
 */
package app.download.ui;

import B0.RowAdapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import binding.ItemBinding;
import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import download.DownloadItem;
import text.Logger2;
import download.utils.CursorUtils;

import java.util.List;

public final class SingleVideoAdapter extends RowAdapter {
    /**
     * Read on each bind, so a change shows only on rows bound afterward.
     */
    public boolean showCheckBox;
    public SingleVideoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void b(BaseViewHolder helper, Object o) {
        DownloadItem item = (DownloadItem) o;
        if (item == null) {
            return;
        }
        ItemBinding binding = (ItemBinding) helper.getBinding();
        if (binding == null) {
            return;
        }
        // Visibilities are reset on each bind because rows are recycled and may still hold another
        // item's state.
        binding.titleView.setVisibility(View.VISIBLE);
        binding.actionView.setVisibility(View.GONE);
        binding.sizeView.setVisibility(View.VISIBLE);
        binding.sizeView.setText(item.subtitle);
        binding.titleView.setText(Logger2.format(item.title));
        new ImageLoaderImpl().loadImage(getContext(),item.coverUrl,
                new ImageLoaderOptions.Builder()
                        .crossFade()
                        .roundCorner()
                        .error(R.drawable.super_thumb_empty)
                        .build()).into(binding.coverView);
        if (showCheckBox) binding.checkView.setVisibility(View.VISIBLE);
        else binding.checkView.setVisibility(View.GONE);
        if (item.checked) binding.checkView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.svideo_check_box));
        else binding.checkView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.svideo_check_box_outline));
        // A zero or negative duration hides the whole duration layout. Otherwise the value is
        // narrowed to int before CursorUtils.formatDuration formats it.
        if (item.duration > 0){
            binding.durationLayout.setVisibility(View.VISIBLE);
            String duration = CursorUtils.formatDuration((int) item.duration);
            binding.durationView.setText(duration);
        }else{
            binding.durationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void j(BaseViewHolder holder) {
        DataBindingUtil.bind(holder.itemView);
    }

}
