/*
 * Lists the user's uploaded videos and deletes them on request. convert binds each row's
 * VideoManagerCardViewModel and wires its two tags: the first to CardClickListener with this
 * adapter and code 10, the second to NavClickListener with code 6. removeVideo removes the row
 * from the list, sends a delete request for the video id and then calls into confirmPopup.
 * confirmPopup must therefore be set before removeVideo runs.
 */
package adapter;

import baseadapter.BaseBindingAdapter;

import user.databinding.BaseVideoManagerCardBinding;

import app.home.card.CardClickListener;
import app.audio.StringUtils;
import app.media.AppConfig;
import ui.binding.NavClickListener;
import api.ApiRequest;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;

import java.util.List;

public final class VideoManagerAdapter extends BaseBindingAdapter {
    /**
     * Assigned from outside this class; it must be non-null by the time removeVideo reaches its
     * last step.
     */
    public ConfirmPopupView confirmPopup;

    public VideoManagerAdapter(int i, List list) {
        super(i, list);
    }

    /**
     * Called from VideoMoreActionListener.onConfirm. The row leaves the list before the delete
     * request is even built, so the local removal does not depend on the server's answer.
     */
    public static void removeVideo(VideoManagerAdapter adapter, BaseCustomViewModel model, VideoManagerCardViewModel video) {
        adapter.remove(model);
        adapter.delete(video.id);
        adapter.confirmPopup.b();
    }

    private void delete(Long Id) {
        ApiRequest request = new ApiRequest("/api/user/profile/deletevideo");
        HttpHeaders httpHeaders = request.headers;
        httpHeaders.put("timestap", StringUtils.concat(HelperUtils.e(httpHeaders, "XX-Device-Type", "android"), System.currentTimeMillis(), ""));
        AppConfig.getInstance();
        String token = StringUtils.getUserToken();
        httpHeaders.put("User-Token", HelperUtils.c(httpHeaders, "TK-Token", ""));
        // The id is sent as a decimal string; for example, 42L becomes "42", and a null Long
        // becomes the text "null".
        request.params.put("id", String.valueOf(Id));
        // NO_CACHE keeps this delete from being answered from the HTTP cache.
        request.cacheMode = CacheMode.NO_CACHE;
        request.execute();
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        BaseCustomViewModel model = (BaseCustomViewModel) item;
        if (model != null) {
            BaseVideoManagerCardBinding cardBinding = (BaseVideoManagerCardBinding) holder.getBinding();
            if (cardBinding != null) {
                VideoManagerCardViewModel video = (VideoManagerCardViewModel) model;
                cardBinding.setViewModel(video);
                // The card listener gets both the base model and the typed view model, so it can
                // remove or update the exact list entry.
                cardBinding.firstTag.setOnClickListener(
                        new CardClickListener(this, model, 10, video));
                cardBinding.secondTag.setOnClickListener(
                        new NavClickListener(6));
            }
        }
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder) {
        BaseVideoManagerCardBinding binding = (BaseVideoManagerCardBinding) DataBindingUtil.bind(baseViewHolder.itemView);
    }
}
