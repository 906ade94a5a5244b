/*
 * Binds the album detail card in a multi-type list. convert treats the item as an
 * AlbumDetailCardViewModel and fills the tag, comment and favorite texts. It then wires the click
 * listeners and puts one of two CardProviderSelector adapters on a horizontal episode list before
 * it hands the model to data binding. Both adapters are created on the first bind and kept in
 * public fields for later binds. QualityListBinder reads periodAdapter's data from here, so its
 * list has episodes only after a period album has been bound.
 */
package app.album.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.IUserService;

import java.util.ArrayList;

import app.databinding3.BaseAlbumDetailBinding;
import app.home.card.CardClickListener;
import app.home.card.CardProviderSelector;
import app.dispatch.MultiTypeDispatcher;
import app.download.DownloadManager;
import download.DownloadGlobal;
import ui.binding.NavClickListener;
import app.adapter.BaseItemProvider;
import screen.ScreenInfo;
import app.audio.StringUtils;
import util.DensityUtils;

public final class AlbumDetailCardProvider extends BaseItemProvider {
    /**
     * convert creates episodeAdapter with selector 3 and periodAdapter with selector 4 on the
     * first bind, then reuses them on every later bind.
     */
    public CardProviderSelector episodeAdapter;
    public CardProviderSelector periodAdapter;
    /**
     * Set only when convert's DownloadGlobal.items check passes; otherwise it stays null.
     */
    public DownloadManager downloader;

    @Override
    public final int getItemViewType() {
        return 6;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558778;
    }

    @Override
    public final void onViewAttached(BaseViewHolder baseViewHolder) {
        Log.i("feedAd", "onViewHolderCreated");
        // Creates the row's data binding up front; convert reads it back through getBinding and
        // does nothing when it is null.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        BaseCustomViewModel baseCustomViewModel2 = (BaseCustomViewModel) o;
        if (baseCustomViewModel2 == null) {
            return;
        }
        Log.i("feedAd", "convert");
        BaseAlbumDetailBinding baseAlbumDetailBinding = (BaseAlbumDetailBinding) baseViewHolder.getBinding();
        if (baseAlbumDetailBinding != null) {
            AlbumDetailCardViewModel albumDetail = (AlbumDetailCardViewModel) baseCustomViewModel2;
            IUserService iUserService = ARouter.getInstance().navigation(IUserService.class);
            // Tags start from vod_class. A non-empty vod_area and then a non-empty vod_year are
            // each added after a "/" separator through StringUtils.builderOf, and an empty one is
            // skipped.
            String vodClass = albumDetail.vod_class;
            if (!TextUtils.isEmpty(albumDetail.vod_area)) {
                vodClass = StringUtils.builderOf(vodClass, "/").append(albumDetail.vod_area).toString();
            }
            String tags = !TextUtils.isEmpty(albumDetail.vod_year)
                    ? StringUtils.builderOf(vodClass, "/").append(albumDetail.vod_year).toString() : vodClass;
            baseAlbumDetailBinding.tagsText.setText(tags);

            // A positive comment count is joined onto the fixed label; a count of zero or below
            // shows the label alone.
            String format = albumDetail.comment > 0L
                    ? StringUtils.concat("热评", albumDetail.comment) : "热评";
            baseAlbumDetailBinding.commentText.setText(format);

            // A positive favorite count goes through concat with an empty prefix; otherwise a
            // fixed label is shown instead of a number.
            String format2 = albumDetail.favorite > 0L
                    ? StringUtils.concat("", albumDetail.favorite) : "收藏";
            baseAlbumDetailBinding.favoriteText.setText(format2);

            // The second argument of setCompoundDrawablesWithIntrinsicBounds is the top slot, so
            // the icon sits above the text; is_favorite picks which of the two drawables is used.
            if (albumDetail.is_favorite) {
                Drawable drawable = getContext().getResources().getDrawable(2131755013);
                baseAlbumDetailBinding.favoriteText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                Drawable drawable = getContext().getResources().getDrawable(2131755012);
                baseAlbumDetailBinding.favoriteText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }

            baseAlbumDetailBinding.favoriteText.setOnClickListener(new CardClickListener(this, albumDetail, iUserService, baseAlbumDetailBinding, 5));
            String title = albumDetail.getEpisodeTitle();
            baseAlbumDetailBinding.episodeTitleText.setText(title);

            // ActionClickListener selectors 0, 1, 2 and 3 tell apart clicks on the header, the
            // title, the more button and the extra button.
            baseAlbumDetailBinding.episodeHeader.setOnClickListener(new ActionClickListener(this, albumDetail, 0));

            RecyclerView episodeRecyclerView = baseAlbumDetailBinding.episodeList;
            baseAlbumDetailBinding.episodeTitleText.setOnClickListener(new ActionClickListener(this, albumDetail, 1));

            baseAlbumDetailBinding.moreButton.setOnClickListener(new ActionClickListener(this, albumDetail, 2));
            baseAlbumDetailBinding.commentText.setOnClickListener(new NavClickListener(4));

            // Each bind installs a new horizontal layout manager, replacing the one the recycled
            // list held; the scroll below works on this instance.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            episodeRecyclerView.setLayoutManager(layoutManager);

            if (this.episodeAdapter == null) {
                this.episodeAdapter = new CardProviderSelector(3);
            }
            if (this.periodAdapter == null) {
                this.periodAdapter = new CardProviderSelector(4);
            }

            // Only the adapter chosen by isPeriod receives the list; the other keeps its earlier
            // items.
            ArrayList<BaseCustomViewModel> list = albumDetail.episodes();

            if (albumDetail.isPeriod()) {
                this.periodAdapter.setItems(list);
                episodeRecyclerView.setAdapter(this.periodAdapter);
            } else {
                this.episodeAdapter.setItems(list);
                episodeRecyclerView.setAdapter(this.episodeAdapter);
            }

            // Center the currently playing episode in the horizontal list
            if (Jzvd.CURRENT_JZVD != null) {
                // Math.max turns a negative position into 0. Offset example, if dp2px gives 189
                // and 18 on a 1080 px screen: 1080/2 - 189/2 - 18 = 540 - 94 - 18 = 428 px, with
                // integer division dropping the half pixel.
                layoutManager.scrollToPositionWithOffset(Math.max(albumDetail.getPlayingPositionOfList(((JzvdCustom) Jzvd.CURRENT_JZVD).getAlbum_vid()), 0),
                        ScreenInfo.getInstance().width / 2 - DensityUtils.dp2px(getContext(), 63.0f) / 2 - DensityUtils.dp2px(getContext(), 6.0f));
            }

            baseAlbumDetailBinding.extraButton.setOnClickListener(new ActionClickListener(this, albumDetail, 3));

            // Runs only when CommonHelpers.h returns true for DownloadGlobal.items. It registers a
            // MultiTypeDispatcher with selector 7 and this provider before calling start.
            if (com.bumptech.glide.CommonHelpers.h(DownloadGlobal.items)) {
                this.downloader = DownloadManager.getInstance(getContext());
                DownloadManager downloadManager = this.downloader;
                downloadManager.addCallback(new MultiTypeDispatcher(7, this));
                this.downloader.start();
            }

            baseAlbumDetailBinding.setViewModel(albumDetail);
            // executePendingBindings applies the new view model at once instead of on the next
            // frame, so a recycled row does not show the previous album's values.
            baseAlbumDetailBinding.executePendingBindings();
        }
    }
}
