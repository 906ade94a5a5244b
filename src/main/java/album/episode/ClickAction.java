/*
 * Handles a click on a list row by branching on kind, acting on a target object and a view model
 * captured at construction. Kinds 0 and 2 switch the current Jzvd player to the clicked collection
 * episode, then follow a chain of listener objects to the intro fragment and make it load the new
 * work. Kind 1 starts an episode download, and any other kind toggles follow state through the
 * user service looked up with ARouter. The meaning of active depends on kind: for kinds 0 to 2 a
 * true value makes the click do nothing, and otherwise it is the follow state that gets inverted.
 */
package album.episode;

import android.text.TextUtils;
import android.view.View;

import app.album.adapter.CollectEpisodeProvider;
import app.album.adapter.CollectPagerAdapter;
import app.album.adapter.CollectPopupBinder;
import app.album.adapter.EpisodeDownloadCallback;
import app.album.adapter.VideoCollectAdFreeBinder;
import app.databinding4.RecFollowsItemBinding;
import app.cards.MultiCardProvider;
import app.util7.CommonUtils;
import app.download.DownloadManager;
import app.film.MibeNorViewModel;
import app.handler.ActionHandler;
import app.dispatch.MultiTypeDispatcher;
import app.media.handler.MultiTypeHandler;
import app.player.CollectEpisodeFragment;
import app.player.EpisodeListFragment;
import app.player.PlayerIntroFragment;
import app.player.PlayerSettings;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ClickAction implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 for a collection episode adapter row, 1 for an episode card
     * download, 2 for an ad-free collection binder row, anything else for the follow toggle.
     */
    public final int kind;
    /**
     * Cast according to kind to CollectEpisodeAdapter, CardAdapter or VideoCollectAdFreeBinder;
     * the follow constructor stores a MultiCardProvider, which the default branch never reads.
     */
    public final Object target;
    public final boolean active;
    public final BaseCustomViewModel model;

    /**
     * Fixes kind at 3 so clicks reach the follow toggle; itemBinding is accepted but not stored.
     */
    public ClickAction(MultiCardProvider provider, RecFollowsViewModel data, boolean isAttention, RecFollowsItemBinding itemBinding) {
        this.kind = 3;
        this.target = provider;
        this.model = data;
        this.active = isAttention;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CollectEpisodeAdapter adapter = (CollectEpisodeAdapter) target;
                if (!active) {
                    JzvdCustom jzvdStd = (JzvdCustom) Jzvd.CURRENT_JZVD;
                    if (jzvdStd == null) {
                        break;
                    }
                    VideoCollectViewModel item = (VideoCollectViewModel) model;
                    // src_bak wins when non-empty, else playerUrl; this url only matters when
                    // ali_video_id is empty.
                    String url = TextUtils.isEmpty(item.src_bak) ? item.playerUrl : item.src_bak;
                    String album_video_id = item.ali_video_id;
                    // With a video id the data source is a one-entry map under key "vid" instead
                    // of a URL string.
                    if (!TextUtils.isEmpty(album_video_id)) {
                        LinkedHashMap urlMap = new LinkedHashMap();
                        urlMap.put("vid", album_video_id);
                        JZDataSource newDataSource = new JZDataSource(urlMap, item.title);
                        jzvdStd.setWorkId(item.workId);
                        // Saved progress is always looked up by playerUrl, even when src_bak or
                        // the vid map is what actually plays.
                        jzvdStd.changeUrl(newDataSource, JZUtils.getSavedProgress(adapter.context, item.playerUrl));

                    } else {
                        JZDataSource newDataSource = new JZDataSource(url, item.title);
                        jzvdStd.setWorkId(item.workId);
                        jzvdStd.changeUrl(newDataSource, JZUtils.getSavedProgress(adapter.context, item.playerUrl));
                    }

                    // The casts rely on the wiring callbacks to CollectEpisodeFragment,
                    // CollectPagerAdapter, CollectPopupBinder, episode provider listener,
                    // MultiTypeAdapter owner, PlayerIntroFragment; a different object at any link
                    // throws ClassCastException.
                    if (adapter.callbacks != null) {
                        String workId = item.workId;
                        ActionHandler moreListener = ((CollectEpisodeFragment) adapter.callbacks.target).moreListener;
                        if (moreListener != null) {
                            ActionHandler episodeListener = ((CollectPopupBinder)
                                    ((CollectPagerAdapter) moreListener.target).source).episodeProvider.listener;
                            if (episodeListener != null) {
                                MultiTypeDispatcher introCallback = (MultiTypeDispatcher)
                                        ((MultiTypeAdapter) episodeListener.target).owner;
                                if (introCallback != null) {
                                    // Let the intro page load the newly selected work.
                                    PlayerIntroFragment d = (PlayerIntroFragment) introCallback.target;
                                    // Reloads only when the work changes, so a second click on the
                                    // same work does not refetch; filmId must be non-null here.
                                    if (!d.filmId.equals(workId) && d.viewModel != null) {
                                        d.filmId = workId;
                                        ((MibeNorViewModel) d.viewModel).loadVideo(workId);
                                    }
                                }
                            }
                        }
                    }
                    // Rebinding every row moves the orange highlight, since onBindViewHolder
                    // compares each row with the player's new work id.
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                CardAdapter cardAdapter = (CardAdapter) target;
                if (!active) {
                    DownloadManager download = DownloadManager.getInstance(cardAdapter.context);
                    AlbumEpisodeCardViewModel p = (AlbumEpisodeCardViewModel) model;
                    // The callback receives both the episode model and the adapter, so it can
                    // report download progress back to this card list.
                    download.startDownload(p.vid, new EpisodeDownloadCallback(p, cardAdapter));
                    ActionHandler handler2 = cardAdapter.clickListener;
                    if (handler2 != null) {
                        PlayerSettings playerSettings = ((EpisodeListFragment) handler2.target).listener;
                    }
                    // Refreshes the card rows right after the download request, before any
                    // callback has fired.
                    cardAdapter.notifyDataSetChanged();
                }

                break;
            case 2:
                VideoCollectAdFreeBinder  binder = (VideoCollectAdFreeBinder) target;
                if (!active) {
                    // As in kind 0, nothing happens when no player is current.
                    JzvdCustom jzvdStd = (JzvdCustom) Jzvd.CURRENT_JZVD;
                    if (jzvdStd != null) {
                        VideoCollectViewModel item = (VideoCollectViewModel) model;
                        String url = TextUtils.isEmpty(item.src_bak) ? item.playerUrl : item.src_bak;
                        String album_video_id = item.ali_video_id;
                        if (!TextUtils.isEmpty(album_video_id)) {
                            LinkedHashMap urlMap = new LinkedHashMap();
                            urlMap.put("vid", album_video_id);
                            JZDataSource newDataSource = new JZDataSource(urlMap, item.title);
                            jzvdStd.setWorkId(item.workId);
                            // Unlike kind 0, the player is also given the video id, backup source
                            // and cover URL.
                            jzvdStd.setVideoIdAndSrcBak(item.ali_video_id, item.src_bak, item.coverUrl);
                            jzvdStd.changeUrl(newDataSource, JZUtils.getSavedProgress(binder.getContext(), item.playerUrl));
                        } else {
                            JZDataSource newDataSource = new JZDataSource(url, item.title);
                            jzvdStd.setWorkId(item.workId);
                            jzvdStd.setVideoIdAndSrcBak(item.ali_video_id, item.src_bak, item.coverUrl);
                            jzvdStd.changeUrl(newDataSource, JZUtils.getSavedProgress(binder.getContext(), item.playerUrl));
                        }

                        // Records a video_exposure event for the switch with work id, author id
                        // and follow status, where "1" means followed and "0" not.
                        HashMap params = androidx.fragment.app.AppHelpers.o("event_name", "video_exposure", "page",
                                "video_collect_detail");
                        params.put("work_id", item.workId);
                        params.put("publish_id", item.authorId);
                        params.put("fans_status", item.isFollow ? "1" : "0");
                        params.put("source_page", "video_collect_detail");
                        CommonUtils.logEvent(binder.getContext(), params);

                        // payload is the kind 5 MultiTypeHandler that MultiTypeAdapter's default
                        // branch attaches, so its target is that adapter.
                        MultiTypeHandler collectListener = (MultiTypeHandler) binder.payload;
                        if (collectListener != null) {
                            MultiTypeAdapter collectAdapter = (MultiTypeAdapter) collectListener.target;
                            // The adapter is refreshed before the intro lookup, so the highlight
                            // updates even when later links in the chain are null.
                            collectAdapter.notifyDataSetChanged();

                            MultiTypeHandler episodeListener = (MultiTypeHandler) collectAdapter.owner;
                            if (episodeListener != null) {
                                ActionHandler handler = ((CollectEpisodeProvider) episodeListener.target)
                                        .listener;
                                if (handler != null) {
                                    String workId = item.workId;
                                    MultiTypeDispatcher introCallback = (MultiTypeDispatcher)
                                            ((MultiTypeAdapter) handler.target).owner;
                                    if (introCallback != null) {
                                        PlayerIntroFragment d = (PlayerIntroFragment) introCallback.target;
                                        if (!d.filmId.equals(workId) && d.viewModel != null) {
                                            d.filmId = workId;
                                            ((MibeNorViewModel) d.viewModel).loadVideo(workId);
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                break;
            default:
                // Sends the opposite of active for the row's uid; for example, active true
                // (already following) requests false.
                ARouter.getInstance().navigation(IUserService.class)
                        .setFollowingState(((RecFollowsViewModel) model).uid, !active);
        }
    }

    /**
     * General constructor for kinds 0 to 2; the adapter passes isCurrent as active so a click on
     * the playing row is ignored.
     */
    public ClickAction(Object target, boolean active, BaseCustomViewModel model, int kind) {
        this.kind = kind;
        this.target = target;
        this.active = active;
        this.model = model;
    }

}
