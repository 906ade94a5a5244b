/*
 * Performs one deferred UI or player step chosen by an int type, applying an untyped payload to an
 * untyped target that each case casts to the classes it needs. The steps cover sizing and loading
 * an album cover, refilling the download screens and the static DownloadGlobal.items list, and
 * showing player tips. They also recover from playback errors by reattaching or by up to three
 * delayed retries, apply audio tracks and subtitle cues, probe a download URL for its type and
 * size, push search suggestions, and forward calls to font, network, audio and media-player
 * classes. A type paired with the wrong target or payload class makes run throw
 * ClassCastException.
 */
package app.audio;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import cn.jzvd.JZMediaSystem;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.RaldaLixDiagLog;
import com.jaldavan.arplayer.RaldaLixHandoff;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.media.AudioTrackInfo;
import com.jaldavan.common.media.AudioTrackPolicy;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.media.JZMediaAliyunList;
import com.jaldavan.common.media.JZMediaExo;
import com.jaldavan.download.activity.AliyunPlayerDownloadListActivity;
import com.jaldavan.download.activity.DownloadMainActivity;
import com.jaldavan.download.activity.DownloadingActivity;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.jaldavan.player.mibenor.MibeNorActivity;
import com.jaldavan.search.SearchActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.jeffmony.downloader.VideoDownloadException;

import app.common.DataHolder;
import app.binding2.AlbumDetailItemBinding;
import app.util7.Helpers;
import app.download.ui.DownloadAdapter;
import app.dispatch.MultiTypeDispatcher;
import app.media.handler.MultiTypeHandler;
import app.media.AppConfig;
import app.album.adapter.AlbumDetailCardProvider;
import app.databinding3.AbstractVideoPlayerBinding;
import app.mibenor.listeners.RaldaLixListener;
import app.mibenor.listeners.PlaybackTask;
import app.search.SearchModel;
import app.search.SearchViewModel;
import app.search.DataBindingComponent2;
import app.shared.AppRegistry;
import app.shared.DownloadTaskController;
import app.download.DownloadSettings;
import download.DownloadGlobal;
import download.DownloadItem;
import app.download.databinding.DownloadMainBinding;
import comment.CommentHeader;
import progress.DownloadProgress;
import logging.Logger2;
import app.search.databinding.SearchActivityBinding;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class TypedDispatchTask implements Runnable {

    /**
     * Picks the branch in run. Values without their own case, such as 0, 12, 13, 15, 16, 18, 21,
     * 22 or anything above 28, go to the default branch.
     */
    public final int type;
    /**
     * The object acted on; its required class depends on type, for example an
     * AlbumDetailItemBinding for 1 or a DownloadProgress for 10.
     */
    public final Object target;
    /**
     * The data applied to the target; cases 3, 6 and 8 check it for null, while most others use it
     * directly.
     */
    public final Object payload;

    public TypedDispatchTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a type-10 task that probes downloadProgress's URL and reports the outcome to
     * dataHolder.
     */
    public TypedDispatchTask(AppRegistry appRegistry, DownloadProgress downloadProgress, DataHolder dataHolder) {
        this(10, downloadProgress, dataHolder);
    }

    @Override
    public final void run() {
        boolean z10;
        boolean v10;
        int type = this.type;
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (type) {
            case 1:
                AlbumDetailItemBinding holder = (AlbumDetailItemBinding) obj;
                // The width is 0 until the view has been laid out, so the height is only adjusted
                // once a real width exists.
                int i11 = holder.coverImage.getWidth();
                ImageView coverImage = holder.coverImage;
                if (i11 > 0) {
                    // Keeps a 16:9 frame. For example, a width of 1080 gives 9720 / 16, which
                    // integer division truncates to 607.
                    int height = (i11 * 9) / 16;
                    // Layout parameters are reapplied only when the height changes, so a repeat
                    // run with the same width requests no new layout.
                    if (coverImage.getLayoutParams().height != height) {
                        coverImage.getLayoutParams().height = height;
                        coverImage.setLayoutParams(coverImage.getLayoutParams());
                    }
                }
                // The image is loaded whether or not the height could be set yet.
                Helpers.loadCroppedImage(coverImage, ((AlbumDetailCardViewModel) obj2).vod_pic);
                return;
            case 2:
                // commentHeader.target must be the AliyunPlayerDownloadListActivity whose views
                // and adapter are updated below. getClass throws NullPointerException on a null
                // header.
                CommentHeader commentHeader = (CommentHeader) obj;
                commentHeader.getClass();
                ArrayList downloadItems = (ArrayList) obj2;
                // When CommonHelpers.h is true, the empty view is shown (0 is VISIBLE) and the content is
                // hidden (8 is GONE). Otherwise it is the reverse.
                if (com.bumptech.glide.CommonHelpers.h(downloadItems)) {
                    ((AliyunPlayerDownloadListActivity) commentHeader.target).emptyLayout.setVisibility(View.VISIBLE);
                    ((AliyunPlayerDownloadListActivity) commentHeader.target).recyclerView.setVisibility(View.GONE);
                } else {
                    ((AliyunPlayerDownloadListActivity) commentHeader.target).emptyLayout.setVisibility(View.GONE);
                    ((AliyunPlayerDownloadListActivity) commentHeader.target).recyclerView.setVisibility(View.VISIBLE);
                }
                // The shared static list is replaced by a new list holding the payload's items,
                // not cleared in place, so a reference taken to the old list keeps the old
                // contents. A null payload makes addAll throw NullPointerException.
                DownloadGlobal.items = new ArrayList();
                DownloadGlobal.items.addAll(downloadItems);
                DownloadAdapter downloadAdapter = ((AliyunPlayerDownloadListActivity) commentHeader.target).adapter;
                ArrayList list = DownloadGlobal.items;
                ArrayList arrayList = downloadAdapter.items;
                // When the adapter has no list, the copy is skipped, yet the adapter is still told
                // to redraw.
                if (arrayList != null) {
                    arrayList.clear();
                    downloadAdapter.items.addAll(list);
                }
                downloadAdapter.notifyDataSetChanged();
                ((AliyunPlayerDownloadListActivity) commentHeader.target).updateStorageInfo();
                ((AliyunPlayerDownloadListActivity) commentHeader.target).updateDeleteButton();
                ((AliyunPlayerDownloadListActivity) commentHeader.target).editBar.setVisibility(View.GONE);
                ((AliyunPlayerDownloadListActivity) commentHeader.target).editButton.setVisibility(View.VISIBLE);
                // After the edit bar is hidden and the edit button shown, the check boxes are
                // turned off and the adapter redrawn a second time so rows drop them.
                DownloadAdapter downloadAdapter3 = ((AliyunPlayerDownloadListActivity) commentHeader.target).adapter;
                downloadAdapter3.showCheckBox = false;
                downloadAdapter3.notifyDataSetChanged();
                return;
            case 3:
                // multiHandler.target must be the DownloadMainActivity whose binding holds every
                // view changed below.
                MultiTypeHandler multiHandler = (MultiTypeHandler) obj;
                multiHandler.getClass();
                ArrayList downloadingList = new ArrayList();
                ArrayList completedList = new ArrayList();
                ArrayList allDownloads = (ArrayList) obj2;
                // A null payload leaves both the downloading and the completed list empty.
                if (allDownloads != null) {
                    for (int i12 = 0; i12 < allDownloads.size(); i12++) {
                        DownloadItem downloadItem = (DownloadItem) allDownloads.get(i12);
                        // Every status other than Complete counts as downloading.
                        if (downloadItem.status != AliyunDownloadMediaInfo$Status.Complete) {
                            downloadingList.add(downloadItem);
                        } else {
                            completedList.add(downloadItem);
                        }
                    }
                }
                // The downloading section is given at most one item, the first downloading entry
                // in payload order. For example, three downloading items still yield a one-element
                // list.
                ArrayList dbList = new ArrayList();
                if (downloadingList.size() > 0) {
                    dbList.add((DownloadItem) downloadingList.get(0));
                }
                // This branch shows only the empty view and hides both section titles and the
                // downloading layout. The other branch shows the downloading title and count, then
                // sets each section from its own list.
                if (com.bumptech.glide.CommonHelpers.h(allDownloads)) {
                    int flags = DownloadMainActivity.DEFAULT_CODE;
                    ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).emptyView.setVisibility(View.VISIBLE);
                    ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).downloadingTitle.setVisibility(View.GONE);
                    ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).downloadingLayout.setVisibility(View.GONE);
                    ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).completedTitle.setVisibility(View.GONE);
                } else {
                    // The count shows how many items are not complete, though the section itself
                    // lists at most one of them.
                    int flags = DownloadMainActivity.DEFAULT_CODE;
                    ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).emptyView.setVisibility(View.GONE);
                    ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).downloadingTitle.setVisibility(View.VISIBLE);
                    ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).downloadingCount.setText("" + downloadingList.size());
                    // When nothing is downloading, the downloading title shown just above is
                    // hidden again together with its layout.
                    if (com.bumptech.glide.CommonHelpers.h(downloadingList)) {
                        ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).downloadingLayout.setVisibility(View.GONE);
                        ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).downloadingTitle.setVisibility(View.GONE);
                    } else {
                        ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).downloadingLayout.setVisibility(View.VISIBLE);
                        ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).downloadingTitle.setVisibility(View.VISIBLE);
                    }
                    // The completed title is hidden when there are no completed items and shown
                    // otherwise.
                    if (com.bumptech.glide.CommonHelpers.h(completedList)) {
                        ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).completedTitle.setVisibility(View.GONE);
                    } else {
                        ((DownloadMainBinding) ((DownloadMainActivity) multiHandler.target).binding).completedTitle.setVisibility(View.VISIBLE);
                    }
                }
                // The shared list is rebuilt from the payload; a null payload leaves it new and
                // empty.
                DownloadGlobal.items = new ArrayList();
                if (allDownloads != null) {
                    DownloadGlobal.items.addAll(allDownloads);
                }
                ((DownloadMainActivity) multiHandler.target).downloadingAdapter.m(dbList);
                // Completed items are folded by group key before this adapter receives them.
                B0.RowAdapter completedAdapter = ((DownloadMainActivity) multiHandler.target).completedAdapter;
                // Completed items sharing a group key are folded into the first one, summing sizes and counting entries
                for (int i13 = 0; i13 < completedList.size(); i13++) {
                    // j10 starts from the item's own size and i14 counts the item as 1. The totals
                    // are written onto the DownloadItem objects themselves, which
                    // DownloadGlobal.items also holds, so the totals are visible there too.
                    long j10 = ((DownloadItem) completedList.get(i13)).size;
                    int size = completedList.size() - 1;
                    int i14 = 1;
                    // Walks backwards from the end so that removing an index never shifts entries
                    // still to be checked. Both keys must be non-empty to match. For example,
                    // sizes 10, 20 and 30 that share one key become a single entry with totalSize
                    // 60 and count 3.
                    while (size > i13) {
                        if (!TextUtils.isEmpty(((DownloadItem) completedList.get(size)).groupKey) && !TextUtils.isEmpty(((DownloadItem) completedList.get(i13)).groupKey) && ((DownloadItem) completedList.get(size)).groupKey.equals(((DownloadItem) completedList.get(i13)).groupKey)) {
                            j10 += ((DownloadItem) completedList.get(size)).size;
                            i14++;
                            completedList.remove(size);
                        }
                        size--;
                    }
                    ((DownloadItem) completedList.get(i13)).totalSize = j10;
                    ((DownloadItem) completedList.get(i13)).count = i14;
                }
                // The adapter receives the folded list: one entry per distinct non-empty group
                // key, plus one per item with an empty key.
                completedAdapter.m(completedList);
                ((DownloadMainActivity) multiHandler.target).downloadingAdapter.notifyDataSetChanged();
                ((DownloadMainActivity) multiHandler.target).updateStorageInfo();
                ((DownloadMainActivity) multiHandler.target).updateDeleteButton();
                ((DownloadMainActivity) multiHandler.target).setEditMode(false);
                return;
            case 4:
                // The dispatcher's payload must be the DownloadingActivity. Unlike types 2 and 3,
                // this path leaves DownloadGlobal.items untouched.
                DownloadingActivity downloadingActivity = (DownloadingActivity) ((MultiTypeDispatcher) obj).payload;
                DownloadAdapter downloadAdapter2 = downloadingActivity.adapter;
                ArrayList allDownloads2 = (ArrayList) obj2;
                ArrayList arrayList2 = downloadAdapter2.items;
                // With no adapter list, the new items are dropped, but the redraw still runs.
                if (arrayList2 != null) {
                    arrayList2.clear();
                    downloadAdapter2.items.addAll(allDownloads2);
                }
                downloadAdapter2.notifyDataSetChanged();
                downloadingActivity.updateStorageInfo();
                downloadingActivity.updateDeleteButton();
                // Edit mode ends here: edit bar hidden, edit button shown, and check boxes
                // switched off with a second redraw.
                downloadingActivity.editBar.setVisibility(View.GONE);
                downloadingActivity.editButton.setVisibility(View.VISIBLE);
                DownloadAdapter downloadAdapter4 = downloadingActivity.adapter;
                downloadAdapter4.showCheckBox = false;
                downloadAdapter4.notifyDataSetChanged();
                return;
            case 5:
                MultiTypeDispatcher multiHandler2 = (MultiTypeDispatcher) obj;
                multiHandler2.getClass();
                // The shared list is rebuilt from the payload first; a null payload makes addAll
                // throw NullPointerException.
                DownloadGlobal.items = new ArrayList();
                DownloadGlobal.items.addAll((ArrayList) obj2);
                // The provider keeps one list adapter for episodes and one for periods; both are
                // redrawn, so whichever the list shows picks up the new download states.
                AlbumDetailCardProvider albumProvider = (AlbumDetailCardProvider) multiHandler2.payload;
                // Either adapter may be null and is then skipped.
                if (albumProvider.episodeAdapter != null) {
                    albumProvider.episodeAdapter.notifyDataSetChanged();
                }
                if (albumProvider.periodAdapter != null) {
                    albumProvider.periodAdapter.notifyDataSetChanged();
                }
                return;
            case 6:
                int i15 = MibeNorActivity.defaultMode;
                MibeNorActivity mibeNorActivity = (MibeNorActivity) obj;
                // A finishing or destroyed activity is left alone, so a task that runs after
                // teardown does not touch its views.
                if (!mibeNorActivity.isFinishing() && !mibeNorActivity.isDestroyed()) {
                    TextView textView = ((AbstractVideoPlayerBinding) mibeNorActivity.binding).tipText;
                    // Null or empty text hides the tip and clears it; any other text is set before
                    // the view is made visible.
                    if (textView != null) {
                        CharSequence charSequence = (CharSequence) obj2;
                        if (charSequence == null || charSequence.length() == 0) {
                            textView.setVisibility(View.GONE);
                            textView.setText((CharSequence) null);
                            return;
                        } else {
                            textView.setText(charSequence);
                            textView.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 7:
                RaldaLixListener raldaLixListener = (RaldaLixListener) obj;
                MibeNorActivity mibeNorActivity2 = raldaLixListener.activity;
                if (!mibeNorActivity2.isFinishing() && !mibeNorActivity2.isDestroyed()) {
                    int i16 = MibeNorActivity.defaultMode;
                    PlaybackException playbackException = (PlaybackException) obj2;
                    // Only code 4003 counts as a surface error outright. Code 1004 counts only
                    // when a cause says so, and every other code goes to the retry path.
                    int i17 = playbackException.errorCode;
                    ARPlayerManager aRPlayerManager = null;
                    // A lost or obsolete output surface is recovered by reattaching instead of a network retry
                    if (i17 == 4003) {
                        z10 = true;
                    } else if (i17 == 1004) {
                        z10 = false;
                        // The whole cause chain is searched, not just the first cause. Messages
                        // are lowercased with Locale.US so the match does not change with the
                        // device language; for example, "Obsolete Surface" becomes "obsolete
                        // surface" and matches.
                        Throwable cause = playbackException.getCause();
                        while (cause != null) {
                            String message = cause.getMessage();
                            if (message != null) {
                                String lowerCase = message.toLowerCase(Locale.US);
                                if (lowerCase.contains("surface") || lowerCase.contains("obsolete")) {
                                    z10 = true;
                                    break;
                                }
                            }
                            cause = cause.getCause();
                        }
                    } else {
                        z10 = false;
                    }
                    // A surface error with no current media URL has nothing to reattach to, so it
                    // falls through to the retry path below.
                    if (z10 && !TextUtils.isEmpty(mibeNorActivity2.currentMediaUrl)) {
                        StringBuilder sb2 = new StringBuilder("surfaceError → reattach pos=");
                        if (mibeNorActivity2.arPlayer != null) {
                            aRPlayerManager = mibeNorActivity2.arPlayer;
                        }
                        // The logged position is 0 when no player exists.
                        sb2.append(aRPlayerManager != null ? aRPlayerManager.getPosition() : 0L);
                        RaldaLixDiagLog.logPath("MibeNor.onPlaybackError", sb2.toString());
                        if (mibeNorActivity2.arPlayer != null) {
                            // The player's state is snapshotted before reattaching, with a TRUE
                            // flag and a tag naming this path.
                            RaldaLixHandoff.snapshotExo(mibeNorActivity2.arPlayer, -1L, Boolean.TRUE, "MibeNor.surfaceError");
                        }
                        AlbumDetailCardViewModel albumDetailCardViewModel = mibeNorActivity2.albumDetail;
                        String videoName;
                        // Without album details, the video name passed on is empty.
                        if (albumDetailCardViewModel != null) {
                            videoName = albumDetailCardViewModel.vod_name;
                        } else {
                            videoName = "";
                        }
                        mibeNorActivity2.reattachPlayback(mibeNorActivity2.currentMediaUrl, videoName);
                        return;
                    }
                    // retryCount values 0, 1 and 2 each schedule a retry, so three retries run.
                    // The fourth error in a row shows a failure toast and resets the count to 0,
                    // so a later error starts a fresh cycle of three.
                    if (mibeNorActivity2.retryCount < 3) {
                        if (mibeNorActivity2.arPlayer != null) {
                            RaldaLixHandoff.snapshotExo(mibeNorActivity2.arPlayer, -1L, null, "MibeNor.networkRetry");
                        }
                        util.AppUtils.showToast(mibeNorActivity2, "网络异常，正在重试...");
                        String retryUrl = mibeNorActivity2.currentMediaUrl;
                        ARPlayerManager aRPlayerManager2 = mibeNorActivity2.arPlayer;
                        // The retry task gets the URL and the position captured at error time,
                        // with 0 used when there is no player.
                        long position = aRPlayerManager2 != null ? aRPlayerManager2.getPosition() : 0L;
                        PlaybackTask poll = new PlaybackTask(raldaLixListener, position, retryUrl);
                        // The task runs on the activity's UI handler after 3000 ms, and the count
                        // is raised only after posting.
                        mibeNorActivity2.uiHandler.postDelayed(poll, 3000L);
                        mibeNorActivity2.retryCount++;
                        return;
                    }
                    util.AppUtils.showToast(mibeNorActivity2, "播放失败，请检查网络后重试");
                    mibeNorActivity2.retryCount = 0;
                }
                return;
            case 8:
                MibeNorActivity mibeNorActivity3 = ((RaldaLixListener) obj).activity;
                if (!mibeNorActivity3.isFinishing() && !mibeNorActivity3.isDestroyed()) {
                    List<AudioTrackInfo> tracks = (List) obj2;
                    // A null list is replaced by the immutable empty list, so this path never
                    // stores null in audioTracks.
                    if (tracks == null) {
                        tracks = Collections.EMPTY_LIST;
                    }
                    mibeNorActivity3.audioTracks = tracks;
                    boolean z11 = mibeNorActivity3.multiAudio;
                    // Switching is enabled only when multi-audio is on and at least two tracks are
                    // supported. For example, multi-audio on with one supported track disables
                    // both controls and picks no default.
                    boolean z12 = z11 && AudioTrackPolicy.supportedAudioCount(tracks) >= 2;
                    mibeNorActivity3.refreshAudioTrackUi();
                    TextView textView2 = mibeNorActivity3.audioTrackButton;
                    if (textView2 != null) {
                        textView2.setEnabled(z12);
                    }
                    TextView textView3 = mibeNorActivity3.audioTrackLabel;
                    if (textView3 != null) {
                        textView3.setEnabled(z12);
                    }
                    // defaultTrackUrl records the media URL whose default track was already
                    // handled. The default is therefore picked once per URL, and a repeated track
                    // update for that URL leaves the current selection as it is.
                    if (!z12 || TextUtils.equals(mibeNorActivity3.defaultTrackUrl, mibeNorActivity3.currentMediaUrl)) {
                        return;
                    }
                    // The URL is recorded before the player check, so when no player exists yet,
                    // this URL gets no default pick later either.
                    mibeNorActivity3.defaultTrackUrl = mibeNorActivity3.currentMediaUrl;
                    if (mibeNorActivity3.arPlayer != null) {
                        List audioTracks = mibeNorActivity3.audioTracks;
                        AppConfig.getInstance().getClass();
                        // The preferred language comes from the "audio_lang" entry of the
                        // "settings" preferences, defaulting to empty. A null result leaves the
                        // selection unchanged.
                        AudioTrackInfo pickDefaultTrack = AudioTrackPolicy.pickDefaultTrack(audioTracks, (String) app.util5.AppUtils.getPreference(AppConfig.application, "settings", "audio_lang", ""));
                        if (pickDefaultTrack != null) {
                            // The chosen track is selected by its group index and track index.
                            mibeNorActivity3.arPlayer.setAudioTrack(pickDefaultTrack.groupIndex, pickDefaultTrack.trackIndex);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                MibeNorActivity mibeNorActivity4 = ((RaldaLixListener) obj).activity;
                if (!mibeNorActivity4.isFinishing() && !mibeNorActivity4.isDestroyed()) {
                    // Once firstCueLogged is set, no later cue is logged here. The flag is set
                    // before logging, so only one cue is ever logged.
                    if (!mibeNorActivity4.firstCueLogged && obj2 != null) {
                        CharSequence charSequence2 = (CharSequence) obj2;
                        if (charSequence2.length() > 0) {
                            mibeNorActivity4.firstCueLogged = true;
                            // Logged text is cut to 20 characters, and line breaks become spaces.
                            // For example, a 25-character cue logs only its first 20 characters.
                            if (charSequence2.length() > 20) {
                                charSequence2 = charSequence2.subSequence(0, 20);
                            }
                            String charSequence3 = charSequence2.toString();
                            RaldaLixDiagLog.logPath("Subtitle.firstCue", "lang=" + mibeNorActivity4.subtitleLang + " text=" + charSequence3.replace('\n', ' '));
                        }
                    }
                    // Every cue, null and empty ones included, is passed on; the checks above only
                    // govern logging.
                    mibeNorActivity4.subtitleController.pushCueText((CharSequence) obj2);
                    return;
                }
                return;
            case 10:
                DownloadProgress downloadProgress = (DownloadProgress) obj;
                DataHolder callback = (DataHolder) obj2;
                Exception failure;
                // A null progress reports "Video info is null". If onError itself throws, that
                // exception is passed to onError once more below.
                if (downloadProgress == null) {
                    try {
                        Exception vde = new VideoDownloadException("Video info is null");
                        callback.onError(vde);
                        return;
                    } catch (Exception e1) {
                        failure = e1;
                    }
                } else {
                    String str = downloadProgress.url;
                    try {
                        // Only a non-empty URL with an http or https scheme is probed. Anything
                        // else, for example an ftp URL, skips to the schema error below.
                        if (!TextUtils.isEmpty(str) && (("http".equals(Uri.parse(str).getScheme()) || "https".equals(Uri.parse(str).getScheme())))) {
                            if (TextUtils.isEmpty(downloadProgress.fileName)) {
                                TextUtils.isEmpty(downloadProgress.name);
                            }
                            Logger2.info("VideoInfoParserManager", "doParseVideoInfoTask url=" + str);
                            // The first guess at HLS comes from the requested URL; it can still be
                            // set to true after redirects are followed.
                            if (TextUtils.isEmpty(str) || !str.contains("m3u8")) {
                                v10 = false;
                            } else {
                                v10 = true;
                            }
                            HttpURLConnection j11 = null;
                            try {
                                // The connection follows redirects using the connect options from
                                // DownloadSettings.config. A failure to open reports "Create
                                // connection failed", and if that report throws, the thrown
                                // exception is reported instead.
                                j11 = app.utils.AppUtils.openFollowingRedirects(str, null, DownloadSettings.config.connectOption);
                            } catch (Exception e) {
                                try {
                                    callback.onError(new VideoDownloadException("Create connection failed"));
                                    return;
                                } catch (Exception e2) {
                                    callback.onError(e2);
                                    return;
                                }
                            }
                            // A null connection is treated the same as a failure to open one.
                            if (j11 == null) {
                                Exception vde2 = new VideoDownloadException("Create connection failed");
                                callback.onError(vde2);
                                return;
                            } else {
                                // The final URL replaces the progress object's URL before the type
                                // check, so both the HLS and the plain-file paths fetch from it.
                                String finalUrl = j11.getURL().toString();
                                if (TextUtils.isEmpty(finalUrl)) {
                                    Exception vde3 = new VideoDownloadException("FinalUrl is null");
                                    callback.onError(vde3);
                                    // The connection is closed on this error, and on the length
                                    // error below, before returning.
                                    j11.disconnect();
                                    return;
                                } else {
                                    downloadProgress.url = finalUrl;
                                    String str3 = j11.getContentType();
                                    // HLS is recognised by the final URL or by the playlist content type
                                    if (finalUrl.contains("m3u8") || (!TextUtils.isEmpty(str3) && (str3.contains("application/vnd.apple.mpegurl") || str3.contains("application/x-mpegurl") || str3.contains("vnd.apple.mpegurl") || str3.contains("applicationnd.apple.mpegurl")))) {
                                        v10 = true;
                                    }
                                    // HLS progress is marked type 1 and handed to
                                    // AppRegistry.onLiveM3u8Info with the same callback.
                                    if (v10) {
                                        downloadProgress.type = 1;
                                        AppRegistry.onLiveM3u8Info(downloadProgress, callback);
                                        return;
                                    } else {
                                        // A result of -1 fails the probe. Otherwise the size is
                                        // stored, and the callback's secondary object, which must
                                        // be a DownloadTaskController, receives the parsed
                                        // progress.
                                        long mContentLength = AppRegistry.resolveContentLength(downloadProgress, null, j11, false);
                                        if (mContentLength == -1) {
                                            callback.onError(new VideoDownloadException("File Length Cannot be fetched"));
                                            j11.disconnect();
                                            return;
                                        } else {
                                            downloadProgress.fileSize = mContentLength;
                                            DownloadTaskController secondarySession = (DownloadTaskController) callback.secondary;
                                            secondarySession.onInfoParsed(downloadProgress);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when the URL is empty or its scheme is neither http nor https.
                        Exception vde4 = new VideoDownloadException("Cannot parse the request resource's schema");
                        callback.onError(vde4);
                        return;
                    } catch (Exception e3) {
                        // Any exception thrown inside the probe, including a failed cast of the
                        // callback's secondary object, is reported through onError below.
                        failure = e3;
                    }
                }
                callback.onError(failure);
                return;
            case 11:
                // Observers are held through weak references. A cleared reference yields null,
                // fails the instanceof test and is skipped.
                Iterator it = ((SearchModel) obj).observers.iterator();
                while (it.hasNext()) {
                    WeakReference weakReference = (WeakReference) it.next();
                    if (weakReference.get() instanceof SearchViewModel) {
                        // get is called again, so the reference may have cleared since the test
                        // above, and the null check guards that case.
                        SearchViewModel searchViewModel = (SearchViewModel) weakReference.get();
                        if (searchViewModel != null && searchViewModel.getPageView() != null) {
                            // The page view must be a SearchActivity, or the cast throws
                            // ClassCastException.
                            SearchActivity searchActivity = (SearchActivity) ((DataBindingComponent2) searchViewModel.getPageView());
                            searchActivity.getClass();
                            ArrayList vodBeans = (ArrayList) obj2;
                            // An empty suggestion list leaves the current suggestions and their
                            // panel as they are.
                            if (vodBeans.isEmpty()) {
                                continue;
                            } else {
                                ((SearchActivityBinding) searchActivity.binding).suggestLayout.setVisibility(View.VISIBLE);
                                // The activity's list is replaced, not appended to, and the
                                // adapter then receives the same items.
                                searchActivity.suggestions.clear();
                                searchActivity.suggestions.addAll(vodBeans);
                                searchActivity.suggestAdapter.m(vodBeans);
                            }
                        }
                    }
                }
                return;
            case 14:
                // Types 14 to 28 only hand the target and payload, cast to the types shown, to
                // members of those classes.
                ((ResourcesCompat.FontCallback) obj).onFontRetrieved((Typeface) obj2);
                return;
            case 17:
                ((NetworkTypeObserver.Listener) obj2).onNetworkTypeChanged(((NetworkTypeObserver) obj).getNetworkType());
                return;
            case 19:
                ((AudioRendererEventListener.EventDispatcher) obj).decoderReleased((String) obj2);
                return;
            case 20:
                ((AudioSink.Listener) obj).onAudioTrackReleased((AudioSink.AudioTrackConfig) obj2);
                return;
            case 23:
                // The released player's thread is ended with it.
                ((MediaPlayer) obj).release();
                ((HandlerThread) obj2).quit();
                return;
            case 24:
                JZMediaAliyun.invokeError((JZMediaAliyun) obj, (ErrorInfo) obj2);
                return;
            case 25:
                JZMediaAliyun.invokeInfo((JZMediaAliyun) obj, (InfoBean) obj2);
                return;
            case 26:
                JZMediaAliyunList.invokeError((JZMediaAliyunList) obj, (ErrorInfo) obj2);
                return;
            case 27:
                JZMediaAliyunList.invokeInfo((JZMediaAliyunList) obj, (InfoBean) obj2);
                return;
            case 28:
                JZMediaExo.invokePrepare((JZMediaExo) obj, (Context) obj2);
                return;
            // Every type without its own case, such as 0, 12 or 29, ends here and needs an
            // ExoPlayer target with a HandlerThread payload.
            default:
                JZMediaExo.invokeRelease((ExoPlayer) obj, (HandlerThread) obj2);
                return;
        }
    }
}
