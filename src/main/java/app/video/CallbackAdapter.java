/*
 * Forwards callbacks from many listener interfaces to one stored target object. Each method casts
 * `callback` to the type it expects and calls into it. Where a method has a `switch`, `arity`
 * picks both the cast and the body. Methods without a `switch` ignore `arity`, so the caller must
 * pair each arity with the interface it hands the adapter to. Both fields are set once in the
 * constructor and shared by all handlers; the class holds no other state and needs no call order.
 */
package app.video;

import E3.FlacStreamInfo;

import android.view.Surface;
import android.widget.AutoCompleteTextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.FlacStreamMetadata;

import com.jaldavan.arplayer.IArGlassesVideoHost;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.player.VideoPlayActivityNew;
import com.jaldavan.user.ui.FeedbackActivity;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;

import e4.InputBuffer;

import f4.SubtitleInputBuffer;

import java.util.concurrent.ConcurrentHashMap;

import r4.NumberUtil;

import app.callback.ActionCallback;
import app.attention.AttentionFragment;
import app.attention.AttentionViewModel2;
import callback.Callback2;
import dialog.ConfirmDialog;
import dialog.InputDialog;
import app.shared.DownloadRunnable;
import app.shared.DownloadTaskController;
import update.DownloadEventHandler;
import executor.MainThreadExecutor;
import app.collect.detail.FeaturedFragment;
import progress.DownloadProgress;
import app.refresh.RefreshListener;
import app.download.UrlSigner;
import auth.TokenExpiryListener;
import media.extractor.TargetTimeConverter;

/**
 * Callback shared by several listener interfaces; {@code arity} selects which handler body runs.
 */
public final class CallbackAdapter implements
                                    ActionCallback,
                                    E3.SeekTimestampConverter,
                                    IArGlassesVideoHost.OnRendererSurfaceReadyListener,
                                    Callback2,
                                    TokenExpiryListener,
                                    A6.OnCancelListener,
                                    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
                                    RefreshListener,
                                    A6.OnSelectListener,
                                    ListenerSet.Event,
                                    ListenerSet.IterationFinishedEvent,
                                    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
                                    TargetTimeConverter {
  /**
   * Branch selector read only by methods that `switch` on it; values with no `case` fall through
   * to each method's `default` body.
   */
  public final int arity;
  /**
   * Target of every handler, untyped; a mismatch between it and the arity surfaces as a
   * `ClassCastException` at the call.
   */
  public final Object callback;
  public CallbackAdapter(int arity,Object callback){
    this.arity=arity;
    this.callback=callback;
  }
  /**
   * Asks the fragment's view model to request STS auth again; any arity works.
   */
  @Override public void onTokenExpired(){
    ((FeaturedFragment)callback).getViewModel().requestStsAuth();
  }

  /**
   * Ignores the adaptive request and returns a `RandomTrackSelection` over the same group, tracks
   * and type, backed by a fresh unseeded `Random`, so picks differ from run to run.
   */
  @Override public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition p1) {
    return new RandomTrackSelection(p1.group,p1.tracks,p1.type,new java.util.Random());
  }

  /**
   * Arity 4 takes the controller directly and lets its signer handle the success. Any other arity
   * reaches the controller through a `DownloadEventHandler` payload and records the progress in
   * `tasks` by `p1.id`, replacing an earlier entry with that id. Both paths then post a
   * `DownloadRunnable` with code 3 to the main thread.
   */
  public void d(DownloadProgress p1){
    switch(arity){
      case 4:
        {
        DownloadTaskController controller=(DownloadTaskController)callback;
        ((UrlSigner)controller.signer).handleDownloadSuccess(p1);
        MainThreadExecutor.post(new DownloadRunnable(controller,p1,3));return;
        }
      default:
        {
        DownloadTaskController controller=(DownloadTaskController)((DownloadEventHandler)callback).payload;
        ((ConcurrentHashMap)controller.tasks).put(p1.id,p1);
        MainThreadExecutor.post(new DownloadRunnable(controller,p1,3));return;
        }
    }
  }

  /**
   * Reads the card at position `p2` and posts its id to the collect-detail endpoint; `arity` is
   * ignored.
   */
  @Override public void e(B0.RowAdapter p1, int p2){
    String collectdetail=""+((HomeVideoListBean.DataBean.HomeCardBean)p1.getData().get(p2)).getId();
    O7.UserPostRequest getRequest=new O7.UserPostRequest("/api/portal/videos/collectdetail");
    util.AppUtils.hasSize();
    // Copies the `TK-Token` value from the request's header map into `User-Token`, with "" as the
    // fallback passed in.
    String token_status=HelperUtils.c(getRequest.i,"TK-Token","");
    getRequest.i.put("User-Token",token_status);
    getRequest.i.put("XX-Device-Type","android");
    getRequest.j.put("id",collectdetail);
    // `NO_CACHE` keeps this request from being answered from the HTTP cache.
    getRequest.b_3=CacheMode.NO_CACHE;
    getRequest.d();
  }

  /**
   * Returns a used input buffer for reuse: arity 28 puts it back into a shared pool, and any other
   * arity queues it on a subtitle decoder. Both paths first clear `b` and `d` on the buffer.
   */
  public void f(InputBuffer p1){
    switch(arity){
      case 28:
        {
        e4.InputBufferPool pool=(e4.InputBufferPool)callback;
        // Locking on `b_3` guards `f` and `h` and is also the monitor that `notify` needs; calling
        // `notify` outside it would throw `IllegalMonitorStateException`.
        synchronized(pool.b_3){
          p1.b=0;
          p1.d=null;
          // Post-increment stores at the old count; with `h` at 2 the buffer lands in `f[2]` and
          // `h` becomes 3.
          int size_of_array=pool.h++;
          pool.f[size_of_array]=p1;
          // Wakes one thread waiting on `b_3` only when `c_3` has entries.
          if (!pool.c_3.isEmpty()&&pool.h>0) {
            pool.b_3.notify();
          }
          return;
        }
        }
      default:
        {
        SubtitleInputBuffer buffer=(SubtitleInputBuffer)p1;
        f4.SubtitleDecoder decoder=(f4.SubtitleDecoder)callback;
        buffer.b=0;
        buffer.d=null;
        decoder.b.add(buffer);return;
        }
    }
  }

  /**
   * Wraps the flag set in `Player.Events` and reports it with the stored `SimpleBasePlayer` as the
   * source; `arity` is ignored.
   */
  @Override public void invoke(Object p1, FlagSet p2){
    ((Player.Listener)p1).onEvents((SimpleBasePlayer)callback,new Player.Events(p2));
  }
  @Override public void invoke(Object p1){
    switch(arity){
      // Arity 16 treats the target as `Tracks`; any other arity treats it as `MediaMetadata`.
      case 16:((Player.Listener)p1).onTracksChanged((Tracks)callback);return;
      default:((Player.Listener)p1).onMediaMetadataChanged((MediaMetadata)callback);return;
    }
  }
  @Override public void onCancel(){
    switch(arity){
      // Arity 9 forwards to the `ConfirmDialog`'s cancel listener; any other arity forwards to the
      // `InputDialog`'s.
      case 9:((ConfirmDialog)callback).cancelListener.onCancel();return ;
      default:((InputDialog)callback).cancelListener.onCancel();return ;
    }
  }
  /**
   * Arity 0 is the vertical video list and any other arity the attention list. Both end a load in
   * flight on the adapter's load-more module before requesting the first page.
   */
  @Override public void onRefresh(){
    switch(arity){
      case 0:
        {
        VerticalVideoFragment verticalVideoFragment=(VerticalVideoFragment)callback;
        verticalVideoFragment.adapter.getLoadMoreModule().loadMoreComplete();
        ((VideoListPresenter)verticalVideoFragment.viewModel).tryRefresh();return ;
        }
      default:
        {
        AttentionFragment attentionFragment=(AttentionFragment)callback;
        attentionFragment.adapter.getLoadMoreModule().loadMoreComplete();
        ((AttentionViewModel2)attentionFragment.viewModel).refreshData();return ;
        }
    }
  }

  /**
   * Hands the renderer's surface to the video activity to attach.
   */
  @Override public void onRendererSurfaceReady(Surface surface){
    ((VideoPlayActivityNew)callback).attachSurface(surface);
  }

  @Override public void onSelect(int pos, String content){
    FeedbackActivity feedbackActivity=(FeedbackActivity)callback;
    // Feedback types count from 1, so the first option (`pos` 0) becomes type 1.
    feedbackActivity.feedbackType=pos+1;
    feedbackActivity.binding.setTypeLabel(content);
  }

  @Override public void onTouchExplorationStateChanged(boolean touchExplorationEnabled){
    V4.DropdownEndIcon delegate=(V4.DropdownEndIcon)callback;
    AutoCompleteTextView autoCompleteTextView=delegate.h;
    // Applies only when the field exists and L.TextFieldUtil.m returns false.
    if (autoCompleteTextView!=null&&!L.TextFieldUtil.m(autoCompleteTextView)) {
      // In `ViewCompat`, 2 is `IMPORTANT_FOR_ACCESSIBILITY_NO` and 1 is `YES`, so `delegate.d` is
      // hidden from accessibility while touch exploration is on.
      int importance=touchExplorationEnabled ? 2 : 1;
      ViewCompat.setImportantForAccessibility(delegate.d,importance);
    }
  }
  @Override public long timeUsToTargetTime(long timeUs) {
    switch(arity){
      case 1:
      // Arity 1 scales microseconds by `e`; for example, 2,000,000 µs with `e` = 44,100 gives
      // 88,200 before `NumberUtil.k` is applied with bounds 0 and `j`−1. Any other arity asks the
      // FLAC metadata for the sample number.
      FlacStreamInfo streamInfo=(FlacStreamInfo)callback;return NumberUtil.k(timeUs*streamInfo.e/1000000L,0L,streamInfo.j-1L);
      default:return ((FlacStreamMetadata)callback).getSampleNumber(timeUs);
    }
  }

}
