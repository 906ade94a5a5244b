/*
 * Binds DownloadItem rows through a data-binding layout for a grouped list. Items whose count is
 * above one show a badge with the count and the group title; the rest show their own title and
 * subtitle. b does the binding and returns early unless the holder already carries a binding,
 * which j attaches to the item view.
 */
package app.download.ui;

import B0.RowAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.audio.StringUtils;
import binding.GroupItemBinding;
import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import download.DownloadItem;
import text.Logger2;

import java.util.List;

public final class GroupVideoAdapter extends RowAdapter {
    /**
     * Read on each bind, so a change shows only on rows bound afterward.
     */
    public boolean showCheckBox;

    public GroupVideoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void b(BaseViewHolder helper, Object o) {
        DownloadItem item = (DownloadItem) o;
        // A null entry leaves the row untouched, still holding the previous item's content.
        if (item == null) {
            return;
        }
        GroupItemBinding binding = (GroupItemBinding) helper.getBinding();
        if (binding == null) {
            return;
        }
        // These three visibilities are reset on every bind so a recycled row does not keep another
        // item's state.
        binding.titleView.setVisibility(View.VISIBLE);
        binding.actionView.setVisibility(View.GONE);
        binding.sizeView.setVisibility(View.VISIBLE);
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
        if (item.count > 1){
            binding.badgeView.setVisibility(View.VISIBLE);
            binding.badgeLayout.setVisibility(View.VISIBLE);
            // For a count of 3 the badge text is built from 3 and the "个视频" suffix.
            String str1 = StringUtils.appendInt(new StringBuilder(), item.count, "个视频");
            binding.countView.setText(str1);
            binding.titleView.setText(Logger2.format(item.groupTitle));
            String str2 = item.groupName;
            // Any groupName other than "group-1", including an empty or null one, is shown as it
            // is; only "group-1" falls back to the subtitle.
            if (TextUtils.isEmpty(str2) || !str2.equals("group-1")) {
                binding.sizeView.setText(str2);
            }else{
                binding.sizeView.setText(item.subtitle);
            }
        }else{
            binding.badgeView.setVisibility(View.GONE);
            binding.badgeLayout.setVisibility(View.GONE);
            binding.titleView.setText(Logger2.format(item.title));
            binding.sizeView.setText(item.subtitle);
        }
    }

    @Override
    public final void j(BaseViewHolder holder) {
        DataBindingUtil.bind(holder.itemView);
    }

}
