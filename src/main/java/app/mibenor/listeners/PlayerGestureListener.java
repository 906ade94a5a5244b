/*
 * Turns touch gestures on the player into seeking, volume, brightness and control toggling,
 * keeping the gesture state in fields of the activity. In AR mode a drag locks to one direction
 * after moving 18 px: horizontal seeks and vertical changes window brightness. There, a single tap
 * shows or hides the AR controls. Outside AR mode every scroll seeks by its horizontal distance,
 * and vertical movement changes volume on the left half and brightness on the right. Outside AR
 * mode a single tap toggles play and pause.
 */
package app.mibenor.listeners;

import android.media.AudioManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.player.mibenor.MibeNorActivity;

public final class PlayerGestureListener
extends GestureDetector.SimpleOnGestureListener {
    public final MibeNorActivity activity;
    /**
     * Fixed at construction; it selects the AR or the normal gesture set for this listener's whole
     * life.
     */
    public final boolean arMode;

    public PlayerGestureListener(MibeNorActivity mibeNorActivity, boolean arMode) {
        this.activity = mibeNorActivity;
        this.arMode = arMode;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // Double taps are consumed only in AR mode.
        return this.arMode;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return this.arMode;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent startEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        boolean arMode = this.arMode;
        float decrease = -0.05F;
        MibeNorActivity playActivity = this.activity;
        if (arMode) {
            // While touchHandled is set, scrolls are swallowed with no effect.
            if (playActivity.touchHandled) {
                return true;
            }
            // Lock the gesture direction once the finger has moved far enough
            if (startEvent != null && playActivity.ratioIndex == 0) {
                float dx = Math.abs(currentEvent.getX() - startEvent.getX());
                float dy = Math.abs(currentEvent.getY() - startEvent.getY());
                // Example: dx 30 and dy 20 pass the 18 px threshold, and since 30 > 20 × 1.35 = 27
                // the drag locks horizontal (1). With dx 25 and dy 20, 25 < 27 locks vertical (2).
                if (dx >= 18.0F || dy >= 18.0F) {
                    int direction;
                    if (dx > dy * 1.35F) {
                        direction = 1;
                    } else {
                        direction = 2;
                    }
                    // ratioIndex holds the lock: 0 unlocked, 1 horizontal, 2 vertical. Nothing
                    // here resets it, so later events keep the same lock.
                    playActivity.ratioIndex = direction;
                    if (direction == 2) {
                        playActivity.idleTicks = 0;
                    }
                }
            }
            int ratioIndex = playActivity.ratioIndex;
            if (ratioIndex == 2) {
                playActivity.controlsShown = true;
                playActivity.idleTicks = 0;
                // distanceY adds up in seekBaseRatio. Each time its magnitude reaches
                // brightnessDelta, brightness moves one 0.05 step and the sum restarts at 0. A
                // non-positive brightnessDelta turns this off.
                float accumulated = Math.abs(playActivity.seekBaseRatio += distanceY);
                float threshold = playActivity.brightnessDelta;
                if (!(accumulated < threshold) && !(threshold <= 0.0F)) {
                    WindowManager.LayoutParams attributes = playActivity.getWindow().getAttributes();
                    // Since GestureDetector gives distanceY as previous minus current y, a
                    // positive sum comes from an upward drag and raises brightness.
                    float delta = playActivity.seekBaseRatio > 0.0F ? 0.05F : decrease;
                    // Clamped to 0.01–1.0. A window still at the system default (-1) steps from
                    // the system's brightness.
                    float current = attributes.screenBrightness >= 0.0F ? attributes.screenBrightness
                            : Settings.System.getInt(playActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255.0F;
                    attributes.screenBrightness = Math.max(0.01F, Math.min(1.0F, current + delta));
                    playActivity.getWindow().setAttributes(attributes);
                    playActivity.seekBaseRatio = 0.0F;
                }
                return true;
            }
            // An unlocked drag (0) does nothing until one of the locks is set.
            if (ratioIndex != 1) {
                return true;
            }
            playActivity.controlsShown = true;
            playActivity.idleTicks = 0;
            MibeNorActivity.seekByScroll(playActivity, distanceX);
            return true;
        }
        // Outside AR mode every scroll also seeks by distanceX, on either side.
        MibeNorActivity.seekByScroll(playActivity, distanceX);
        // Left half of the screen controls volume, right half brightness
        if (playActivity.lastTouchCount == 0 && currentEvent.getX() > 0.0F && playActivity.volumeStart > 0.0F) {
            // The side is chosen on the first scroll with a positive x and a positive volumeStart.
            // An x below volumeStart / 2 gives 1 (volume), otherwise 2 (brightness). Example:
            // volumeStart 1080 and x 300 < 540 gives volume.
            playActivity.lastTouchCount = currentEvent.getX() < playActivity.volumeStart / 2.0F ? 1 : 2;
        }
        int side = playActivity.lastTouchCount;
        if (side == 1) {
            // Works like the brightness sum, but brightnessStart is the threshold and each
            // crossing moves the system volume one step up or down (AudioManager.ADJUST_RAISE or
            // ADJUST_LOWER with FLAG_SHOW_UI).
            float accumulated = Math.abs(playActivity.touchLastY += distanceY);
            float threshold = playActivity.brightnessStart;
            if (accumulated >= threshold && threshold > 0.0F) {
                AudioManager audioManager = (AudioManager) playActivity.getSystemService("audio");
                if (audioManager != null) {
                    if (playActivity.touchLastY > 0.0F) {
                        audioManager.adjustVolume(1, 1);
                    } else {
                        audioManager.adjustVolume(-1, 1);
                    }
                }
                // The sum is reset even when no AudioManager was found.
                playActivity.touchLastY = 0.0F;
            }
        } else if (side == 2) {
            // Right side: same stepping as the AR vertical drag, with the same clamp and fallback
            // to the system brightness.
            float accumulated = Math.abs(playActivity.seekBaseRatio += distanceY);
            float threshold = playActivity.brightnessDelta;
            if (accumulated >= threshold && threshold > 0.0F) {
                WindowManager.LayoutParams attributes = playActivity.getWindow().getAttributes();
                float delta = playActivity.seekBaseRatio > 0.0F ? 0.05F : decrease;
                float current = attributes.screenBrightness >= 0.0F ? attributes.screenBrightness
                        : Settings.System.getInt(playActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255.0F;
                attributes.screenBrightness = Math.max(0.01F, Math.min(1.0F, current + delta));
                playActivity.getWindow().setAttributes(attributes);
                playActivity.seekBaseRatio = 0.0F;
            }
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        MibeNorActivity playActivity = this.activity;
        // In AR mode a tap resets the idle counter. It hides controls that are visible; otherwise
        // it shows them, but only when AR mode is active and both the header and control views
        // exist.
        if (this.arMode) {
            playActivity.idleTicks = 0;
            if (playActivity.controlsVisible) {
                playActivity.hideArControls();
                return true;
            }
            if (playActivity.arModeActive && playActivity.arControlsView != null && playActivity.arHeaderView != null) {
                playActivity.controlsVisible = true;
                playActivity.updateStereoLayout();
                // Two more views, looked up by resource id, are made visible when present.
                View view = playActivity.findViewById(2131362000);
                View view2 = playActivity.findViewById(2131361999);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                playActivity.arHeaderView.setVisibility(View.VISIBLE);
                playActivity.arControlsView.setVisibility(View.VISIBLE);
                // Brought to front so the header and controls draw above their sibling views.
                playActivity.arHeaderView.bringToFront();
                playActivity.arControlsView.bringToFront();
                View overlayView = playActivity.arOverlayView;
                if (overlayView != null) {
                    overlayView.setVisibility(View.VISIBLE);
                }
                View progressView = playActivity.arProgressView;
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                }
                // Schedules the automatic hide after the controls are shown.
                playActivity.scheduleHideControls();
                return true;
            }
        } else {
            ARPlayerManager arPlayer = playActivity.arPlayer;
            if (arPlayer != null) {
                arPlayer.togglePlayPause();
            }
        }
        // Taps are always consumed, even when the AR controls cannot be shown.
        return true;
    }
}
