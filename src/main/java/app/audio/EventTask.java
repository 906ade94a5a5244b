/*
 * Deferred UI tasks for the player screen and for image views. Kind 1 stores the secondary audio
 * track list on a MibeNorActivity and shows or hides the track controls. Once per media URL, it
 * also applies the track matching the saved audio language through the JZMediaMedia3 in other.
 * Kind 2 loads the URL in value into the ImageView target with Glide, using the options in other.
 * Other kinds do nothing.
 */
package app.audio;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.databinding3.AbstractVideoPlayerBinding;
import app.image.RequestOptionsHelper;
import app.media.AppConfig;
import app.prefs.PreferenceStore;

import com.bumptech.glide.Glide;
import com.jaldavan.common.media.AudioTrackInfo;
import com.jaldavan.common.media.AudioTrackPolicy;
import com.jaldavan.common.media.JZMediaMedia3;
import com.jaldavan.player.mibenor.MibeNorActivity;

/**
 * Runs one of several actions chosen by kind. The meaning of target, value and other depends on
 * kind.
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
            case 1 -> {
                final int defaultMode = MibeNorActivity.defaultMode;
                MibeNorActivity target1 = (MibeNorActivity) target;
                if (!target1.isFinishing() && !target1.isDestroyed()) {
                    java.util.List<AudioTrackInfo> list = (java.util.List<AudioTrackInfo>) value;
                    if (list == null) {
                        list = java.util.Collections.emptyList();
                    }
                    target1.secondaryAudioTracks = list;
                    // The track controls show only when multiAudio is set and at least two
                    // supported tracks exist. The same flag drives the button, the layout and the
                    // default-track choice below.
                    boolean visible = target1.multiAudio &&
                            AudioTrackPolicy.supportedAudioCount(target1.secondaryAudioTracks) >= 2;
                    View trackButton = ((AbstractVideoPlayerBinding) target1.binding).playerView.findViewById(2131362359);
                    // Either view may be null; each is updated only when present.
                    if (trackButton != null) {
                        trackButton.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                    View trackLayout = ((AbstractVideoPlayerBinding) target1.binding).trackLayout;
                    if (trackLayout != null) {
                        trackLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                        if (visible) {
                            target1.updateSecondaryAudioLabel();
                        }
                    }
                    // lastSubtitleUrl records which media URL has already received a default
                    // track, so repeated calls for the same URL do not apply it again.
                    if (visible && !TextUtils.equals(target1.lastSubtitleUrl, target1.currentMediaUrl)) {
                        target1.lastSubtitleUrl = target1.currentMediaUrl;
                        java.util.List<AudioTrackInfo> orderedTracks = target1.secondaryAudioTracks;
                        AppConfig.getInstance().getClass();
                        // The saved language is read from the settings store under audio_lang,
                        // with an empty string as the default argument. pickDefaultTrack may
                        // return null, and then no track is set.
                        String preferredLang = (String) PreferenceStore.getValue(AppConfig.application, "settings", "audio_lang", "");
                        AudioTrackInfo preferredTrack = AudioTrackPolicy.pickDefaultTrack(orderedTracks, preferredLang);
                        if (preferredTrack != null) {
                            ((JZMediaMedia3) other).setAudioTrack(preferredTrack.groupIndex, preferredTrack.trackIndex);
                        }
                    }
                }
            }
            case 2 -> {
                RequestOptionsHelper requestOptionsHelper = (RequestOptionsHelper) other;
                Glide.with(((ImageView) target).getContext()).load((String) value).apply(requestOptionsHelper).into((ImageView) target);
            }
        }
    }
}
