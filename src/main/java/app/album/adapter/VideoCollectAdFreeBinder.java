/*
 * Serves two card kinds from one class, picked by the constructor value: 0 binds a video
 * collection card, and any other value binds an ad-free card. c and d return a different fixed
 * constant for each kind, and e binds the item view with data binding for both kinds. In a, the
 * video card shows its cover, its position counting from one and its formatted duration,
 * highlights the entry whose workId matches the current player's work id, and wires a ClickAction
 * to it. The ad-free card wires a ClickDispatcher to its badge and hands over its view model.
 */
package app.album.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.nominate.bean.viewmodel.AdFreeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;

import album.episode.ClickAction;
import app.click.ClickDispatcher;
import app.databinding3.BaseVideoCollectBinding;
import app.databinding4.AdFreeBinding;
import app.util7.Helpers;
import util.AppUtils;

public final class VideoCollectAdFreeBinder extends G0.ItemProvider {
    public Object payload;
    /**
     * Set once at construction, and every switch in the class branches on it, so an instance never
     * changes kind.
     */
    public final int value;

    public VideoCollectAdFreeBinder(int i) {
        this.value = i;
    }
    @Override
    public final int c() {
        switch (this.value) {
            case 0: {
                return 5;
            }
            default: {
                return 10;
            }
        }
    }

    @Override
    public final int d() {
        switch (this.value) {
            case 0: {
                return 2131558781;
            }
            default: {
                return 2131558599;
            }
        }
    }

    @Override
    public final void a(BaseViewHolder holder, Object item) {
        switch (this.value) {
            case 0: {
                BaseCustomViewModel data = (BaseCustomViewModel) item;
                if (data == null) return;
                BaseVideoCollectBinding binding = (BaseVideoCollectBinding) holder.getBinding();
                if (binding == null) return;
                VideoCollectViewModel viewModel = (VideoCollectViewModel) data;
                Helpers.loadCroppedImage(binding.coverImage, viewModel.coverUrl);
                int adapterPosition = holder.getAdapterPosition();
                String indexText = String.valueOf(adapterPosition + 1);
                // The position counting from one goes into commentCountView, so row 0 displays
                // "1".
                binding.commentCountView.setText(indexText);
                int videoTime = viewModel.videoTime;
                // A zero or negative duration leaves playCountView with whatever text it already
                // had.
                if (videoTime > 0) {
                    String videoTimeString = AppUtils.formatDuration(videoTime);
                    binding.playCountView.setText(videoTimeString);
                }
                Jzvd instance = Jzvd.CURRENT_JZVD;
                // The selection styling and the click handler are applied only while a player is
                // current.
                if (instance != null) {
                    String currentWorkId = ((JzvdCustom) instance).getWorkId();
                    boolean isSelected = false;
                    // A null or empty workId never matches, so such an entry is never highlighted.
                    if (!TextUtils.isEmpty(viewModel.workId))
                        isSelected = viewModel.workId.equals(currentWorkId);
                    if (isSelected) {
                        binding.subtitleView.setTextColor(Color.parseColor("#FE8402"));
                        binding.selectedMark.setVisibility(View.VISIBLE);
                    } else {
                        binding.subtitleView.setTextColor(Color.parseColor("#333333"));
                        binding.selectedMark.setVisibility(View.GONE);
                    }

                    // The listener gets the selection state computed just above, and a new one is
                    // created on each bind.
                    ClickAction clickAction = new ClickAction(this, isSelected, viewModel, 2);
                    binding.moreLayout.setOnClickListener(clickAction);
                }
                // The view model is set after the manual view updates, and executePendingBindings
                // applies its bound expressions at once.
                binding.setViewModel(viewModel);
                binding.executePendingBindings();
                return;
            }
            default: {
                BaseCustomViewModel data = (BaseCustomViewModel) item;
                if (data == null) return;
                AdFreeBinding binding = (AdFreeBinding) holder.getBinding();
                if (binding == null) return;
                // A new dispatcher is created on each bind and is given this binder instance.
                ClickDispatcher clickDispatcher = new ClickDispatcher(21, this);
                binding.badgeView.setOnClickListener(clickDispatcher);
                AdFreeViewModel viewModel = (AdFreeViewModel) data;
                binding.setViewModel(viewModel);
                binding.executePendingBindings();
            }
        }
    }

    @Override
    public final void e(BaseViewHolder holder) {
        switch (this.value) {
            case 0: {
                DataBindingUtil.bind(holder.itemView);
                return;
            }
            default: {
                DataBindingUtil.bind(holder.itemView);
            }
        }
    }
}
