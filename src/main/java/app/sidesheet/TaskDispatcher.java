/*
 * Implements several single-method listener interfaces on one object that holds a target, an int
 * and a selector; the constructor takes the int first and the selector second. Each callback casts
 * rawParam to the class it expects. invoke and onRendererSurfaceReady branch on kind, where 1 and
 * 3 pick the first branch and any other value the second. The media item, camera and accessibility
 * callbacks ignore kind. The accessibility command hands a requested state to a SideSheetBehavior,
 * either directly or through a DeferredAction.
 */
package app.sidesheet;

import android.content.Intent;
import android.os.Environment;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import com.jaldavan.arplayer.ArGlassesInlineHost;
import com.jaldavan.arplayer.ArGlassesPresentation;
import com.jaldavan.arplayer.ArVideoRendererNative;
import com.jaldavan.user.MyCertificationActivity;
import com.google.android.exoplayer2.Q_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.lcw.library.imagepicker.provider.ImagePickerProvider;

import album.AvatarClickListener;
import app.audio.StringUtils;

import java.io.File;
import java.lang.ref.Reference;

import player.PlayerListenerEvent;

public final class TaskDispatcher implements AccessibilityViewCommand, ListenerSet.Event, ArVideoRendererNative.OnRendererSurfaceReadyListener, AvatarClickListener, PlayerListenerEvent {
    public final int kind;

    public final Object rawParam;

    public final int v;

    public TaskDispatcher(int arg0, int arg1, Object target) {
        kind = arg1;
        rawParam = target;
        v = arg0;
    }

    @Override
    public final void dispatchMediaItemTransition(Q_2 listener) {
        // Each listener receives the stored media item together with v.
        listener.onMediaItemTransition((com.google.android.exoplayer2.MediaItem) rawParam, (int) v);
    }

    @Override
    public final void launchCamera() {
        int defaultValue = MyCertificationActivity.DEFAULT_VALUE;
        MyCertificationActivity activity = (MyCertificationActivity) rawParam;
        // The photo goes into the Pictures folder on external storage, created here if absent, and
        // is named IMG_<current millis>.jpg.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!dir.exists()) {
            dir.mkdir();
        }

        // The path is kept in the activity's imagePath field. The camera app receives a
        // FileProvider URI for that file in the output extra, and v is the request code passed to
        // startActivityForResult.
        activity.imagePath = dir.getAbsolutePath() + "/IMG_" + System.currentTimeMillis() + ".jpg";
        dir = new File(activity.imagePath);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", FileProvider.getUriForFile(activity, ImagePickerProvider.a(activity), dir));
        activity.startActivityForResult(intent, v);
    }

    @Override
    public final void invoke(Object object) {
        // Kind 1 notifies the listener with a MediaItem, any other kind with a
        // SimpleBasePlayer.State; v is passed through unchanged in both.
        switch (kind) {
            case 1:
                SimpleBasePlayer.C(
                        (MediaItem) rawParam,
                        v,
                        (Player.Listener) object);
                return;
            default:
                SimpleBasePlayer.W(
                        (SimpleBasePlayer.State) rawParam,
                        v,
                        (Player.Listener) object);
                return;
        }
    }

    @Override
    public final void onRendererSurfaceReady(Surface surface) {
        // Kind 3 targets the inline host and every other kind the presentation; v and the new
        // surface go to that class's static attach helper.
        switch (kind) {
            case 3:
                ArGlassesInlineHost.attachRendererSurface(v, surface, (ArGlassesInlineHost) rawParam);
                return;
            default:
                ArGlassesPresentation.attachRendererSurface(
                        v,
                        surface,
                        (ArGlassesPresentation) rawParam);
                return;
        }
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) rawParam;

        int state = v;
        // States 1 and 2 are rejected; v = 2 throws IllegalArgumentException with the message
        // STATE_SETTLING should not be set externally.
        if (state == 1 || state == 2) {
            StringBuilder s = new StringBuilder("STATE_");
            throw new IllegalArgumentException(StringUtils.concat(s, state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }

        Reference reference = sideSheetBehavior.o;
        // With no live view, the state goes straight to a(state); with one, it goes through a
        // DeferredAction of kind 0, which calls c on that view.
        if (reference == null || reference.get() == null) {
            sideSheetBehavior.a(state);
        } else {
            View view2 = (View) sideSheetBehavior.o.get();
            final DeferredAction deferredAction = new DeferredAction(
                    state,
                    0,
                    sideSheetBehavior);

            ViewParent viewParent = view2.getParent();
            // Wait for a pending layout pass before settling the sheet.
            if (viewParent != null && viewParent.isLayoutRequested()
                    && ViewCompat.isAttachedToWindow(view2)) {
                view2.post(deferredAction);
            } else {
                // When the parent is absent or not waiting on layout, or the view is detached, the
                // action runs at once on the calling thread.
                deferredAction.run();
            }
        }
        // Reports the command as handled whenever the state passes the check above.
        return true;
    }
}
