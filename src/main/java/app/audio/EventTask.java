package app.audio;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import app.analytics.SessionController;
import app.bridge.PlayerBridge;
import app.common.DataHolder;
import app.databinding3.AbstractVideoPlayerBinding;
import app.events.ListenerEvent;
import app.image.RequestOptionsHelper;
import app.platform.DeviceInfo;
import app.player.sample.PlaybackItem;
import app.player.sample.SampleInfo;
import app.player.sample.SampleListener;
import app.prefs.PreferenceStore;
import app.timeline.ResultHolder;
import app.util5.AppUtils;
import app.utils.DispatchTarget;
import media.MediaSourceBase;

import com.jaldavan.common.media.AudioTrackInfo;
import com.jaldavan.common.media.AudioTrackPolicy;
import com.jaldavan.common.media.JZMediaMedia3;
import com.jaldavan.player.mibenor.MibeNorActivity;
import com.google.android.exoplayer2.I_2;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.i0_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.s1_2;

/**
 * Runs one of several actions chosen by kind. The meaning of target, value and other depends on
 * kind. Every kind above 10 falls to the default branch, which casts target to PlayerBridge.
 */
public final class EventTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object value;
    public final Object other;

    public EventTask(Object target, Object value, int kind, Object other) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.other = other;
    }

    @Override
    public final void run() {
        Object other = this.other;
        Object value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                DataHolder itemHolder = (DataHolder) target;
                itemHolder.getClass();
                int sdkInt = DeviceInfo.SDK_INT;
                e0_2 player = ((c0_2) itemHolder.secondary).a;
                player.getClass();
                SessionController controller = player.j;
                controller.sendEvent(controller.currentEventTime(), 1010, new ListenerEvent(13));
            }
            case 1 -> {
                final int defaultMode = MibeNorActivity.defaultMode;
                MibeNorActivity target1 = (MibeNorActivity) target;
                // A track list that arrives after the activity is finishing or destroyed is
                // ignored.
                if (!target1.isFinishing() && !target1.isDestroyed()) {
                    java.util.List<AudioTrackInfo> list = (java.util.List<AudioTrackInfo>) value;
                    // A null list is stored as empty, so secondaryAudioTracks is never null after
                    // this.
                    if (list == null) {
                        list = java.util.Collections.emptyList();
                    }
                    target1.secondaryAudioTracks = list;
                    // The track control shows only in multi-audio mode with at least two supported
                    // tracks. A single supported track keeps it hidden.
                    boolean visible = target1.multiAudio &&
                            AudioTrackPolicy.supportedAudioCount(target1.secondaryAudioTracks) >= 2;
                    // Either view may be absent from the layout, so each one is checked before
                    // use.
                    View trackButton = ((AbstractVideoPlayerBinding) target1.binding).playerView.findViewById(2131362359);
                    if (trackButton != null) {
                        trackButton.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                    View trackLayout = ((AbstractVideoPlayerBinding) target1.binding).trackLayout;
                    if (trackLayout != null) {
                        trackLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                        // The label is refreshed only when the layout exists and is shown.
                        if (visible) {
                            target1.updateSecondaryAudioLabel();
                        }
                    }
                    // The default track is applied once per media URL. lastSubtitleUrl holds the
                    // URL already handled, so later list updates for the same URL do not call
                    // setAudioTrack again.
                    if (visible && !TextUtils.equals(target1.lastSubtitleUrl, target1.currentMediaUrl)) {
                        target1.lastSubtitleUrl = target1.currentMediaUrl;
                        java.util.List<AudioTrackInfo> orderedTracks = target1.secondaryAudioTracks;
                        AppUtils.getInstance().getClass();
                        // The preferred language is read from the "audio_lang" setting, with an
                        // empty string when it is unset.
                        String preferredLang = (String) PreferenceStore.getValue(AppUtils.appContext, "settings", "audio_lang", "");
                        AudioTrackInfo preferredTrack = AudioTrackPolicy.pickDefaultTrack(orderedTracks, preferredLang);
                        // If no track matches, the current track is left alone. For this kind,
                        // other must be a JZMediaMedia3.
                        if (preferredTrack != null) {
                            ((JZMediaMedia3) other).setAudioTrack(preferredTrack.groupIndex, preferredTrack.trackIndex);
                        }
                    }
                }
            }
            case 2 -> {
                RequestOptionsHelper requestOptionsHelper = (RequestOptionsHelper) other;
                // Loads the URL in value into the target ImageView with Glide, using the request
                // options in other.
                com.bumptech.glide.b.d(((ImageView) target).getContext()).h((String) value).P_2(requestOptionsHelper).c0((ImageView) target);
            }
            case 3 -> {
                DispatchTarget target2 = (DispatchTarget) target;
                int i = target2.windowIndex;
                SampleInfo value1 = (SampleInfo) other;
                SampleListener listener = (SampleListener) value;
                // Forwards the sample in other to the listener, along with the target's window
                // index and item.
                listener.onSampleEvent(i, target2.item, value1);
            }
            case 4 -> {
                com.google.common.util.concurrent.G_2 value1 = (com.google.common.util.concurrent.G_2) value;
                com.google.common.util.concurrent.q_2 value2 = (com.google.common.util.concurrent.q_2) other;
                Util.c((com.google.common.util.concurrent.A_2) target, value1, value2);
            }
            case 5 -> Util.a((com.google.common.util.concurrent.G_2) target, (Runnable) value, other);
            case 6 -> AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) target, (Format) value, (DecoderReuseEvaluation) other);
            case 7 -> DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) value, (Exception) other);
            case 8 -> MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) target, (MediaSourceEventListener) value, (MediaLoadData) other);
            case 9 -> VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) target, (Format) value, (DecoderReuseEvaluation) other);
            case 10 -> {
                I_2 dataHolder = (I_2) target;
                dataHolder.getClass();
                java.util.List<PlaybackItem> items = ((s1_2) value).k0();
                SessionController playbackController = dataHolder.c;
                MediaSourceBase player = playbackController.player;
                player.getClass();
                ResultHolder timelineInfo = playbackController.timelineInfo;
                timelineInfo.getClass();
                // ImmutableList.copyOf copies the list, so later changes to items do not reach the
                // queue.
                timelineInfo.queue = ImmutableList.copyOf(items);
                // With an empty list only the queue is replaced, and playingItem and readingItem
                // keep their old values. Otherwise other must be non-null, or getClass() throws
                // before readingItem is set.
                if (!items.isEmpty()) {
                    timelineInfo.playingItem = items.get(0);
                    ((PlaybackItem) other).getClass();
                    timelineInfo.readingItem = (PlaybackItem) other;
                }

                // currentItem is resolved only when none is set yet. An existing one is kept even
                // when the queue has changed.
                if (timelineInfo.currentItem == null) {
                    timelineInfo.currentItem = ResultHolder.resolveCurrentItem(player, (ImmutableList) timelineInfo.queue, (PlaybackItem) timelineInfo.playingItem, (i0_2) timelineInfo.period);
                }

                // The timeline is updated last, so it sees the new queue and items.
                timelineInfo.updateTimeline(player.getCurrentTimeline());
            }
            default -> {
                PlayerBridge bridge = (PlayerBridge) target;
                bridge.getClass();
                int sdkInt = DeviceInfo.SDK_INT;
                e0_2 player = ((c0_2) bridge.player).a;
                player.getClass();
                SessionController controller = player.j;
                // Sends event 1022 for the bridge's player.
                controller.sendEvent(controller.currentEventTime(), 1022, new ListenerEvent(25));
            }
        }
    }
}
