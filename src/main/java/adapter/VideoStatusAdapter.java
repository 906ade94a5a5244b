/*
 * Lists the user's videos with a status label and supports deleting them. convert binds each
 * VideoManagerCardViewModel and makes the cover and title open the video page through
 * VideoNavigationListener. It also hands the icon to CardClickListener with code 11 and styles
 * durationView by status. removeVideo is reached from VideoMoreActionListener's confirm path: it
 * removes the row, sends the delete request and then calls into confirmPopup, which the menu
 * listener sets before showing the popup.
 */
package adapter;

import baseadapter.BaseBindingAdapter;

import user.databinding.AbstractVideoCardBinding;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;

import api.ApiRequest;
import app.audio.StringUtils;
import app.media.AppConfig;
import app.home.card.CardClickListener;

import java.util.List;

public final class VideoStatusAdapter extends BaseBindingAdapter {
    public ConfirmPopupView confirmPopup;

    public VideoStatusAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(final BaseViewHolder holder, Object item){
        BaseCustomViewModel model = (BaseCustomViewModel) item;
        if (model != null ){
            AbstractVideoCardBinding cardBinding = (AbstractVideoCardBinding) holder.getBinding();
            if (cardBinding != null) {
                VideoManagerCardViewModel video = (VideoManagerCardViewModel) model;
                cardBinding.setViewModel(video);
                cardBinding.coverImage.setOnClickListener(
                        new VideoNavigationListener(video, 0));
                cardBinding.titleView.setOnClickListener(
                        new VideoNavigationListener(video, 1));
                // The listener gets this adapter plus both the typed and the base view model of
                // the row, under code 11.
                cardBinding.iconView.setOnClickListener(
                        new CardClickListener(this, video, 11, model));

                // The statuses are labelled 1 listed, 0 awaiting listing, 2 draft, -1 rejected and
                // -2 delisted. Any other status leaves durationView's text, colour and background
                // as they were.
                switch(video.status){
                    case 1:
                        cardBinding.durationView.setTextColor(ContextCompat.getColor(getContext(), 2131099799));
                        cardBinding.durationView.setText("已上架");
                        cardBinding.durationView.setBackgroundResource(2131231448);
                        break;

                    case 0:
                        cardBinding.durationView.setTextColor(ContextCompat.getColor(getContext(), 2131099793));
                        cardBinding.durationView.setText("待上架");
                        cardBinding.durationView.setBackgroundResource(2131231447);
                        break;
                    case 2:
                        cardBinding.durationView.setTextColor(ContextCompat.getColor(getContext(), 2131099784));
                        cardBinding.durationView.setText("草稿箱");
                        cardBinding.durationView.setBackgroundResource(2131231449);
                        break;
                    // Rejected reuses the text colour and background of status 0; only the label
                    // differs.
                    case -1:

                        cardBinding.durationView.setTextColor(ContextCompat.getColor(getContext(), 2131099793));
                        cardBinding.durationView.setText("被拒绝");
                        cardBinding.durationView.setBackgroundResource(2131231447);
                        break;
                    case -2:
                        cardBinding.durationView.setTextColor(ContextCompat.getColor(getContext(), 2131099790));
                        cardBinding.durationView.setText("已下架");
                        cardBinding.durationView.setBackgroundResource(2131231446);
                        break;


                }

            }
        }
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder) {

        // The binding is only created here; convert reads it back from the holder and skips rows
        // where it is null.
        AbstractVideoCardBinding binding = (AbstractVideoCardBinding) DataBindingUtil.bind(baseViewHolder.itemView);
    }

    /**
     * Removes the row locally first, then asks the server to delete the video, then uses
     * confirmPopup, which must be non-null at that point.
     */
    public static void removeVideo(VideoStatusAdapter adapter, BaseCustomViewModel model, VideoManagerCardViewModel video) {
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
        // The id goes out as its decimal string, and caching is turned off so the request reaches
        // the server.
        request.params.put("id", String.valueOf(Id));
        request.cacheMode = CacheMode.NO_CACHE;
        request.execute();
    }
}
