/*
 * Plays an AR film end to end under Robolectric. With no glasses display RaldaLixActivity sends
 * the user to NoGlassesActivity; a display is then added and the USB permission broadcast
 * delivered, after which the app starts playback again and shows an ArGlassesPresentation on that
 * display. The checks cover the dialog's display, the player's media URI and play-when-ready, and
 * the presentation ARGlassesPresentationManager hands out. The display is removed at the end so
 * later tests see none.
 */
package arplayer;

import static org.junit.Assert.assertEquals;
import host.StartApp;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import com.jaldavan.arplayer.ARGlassesPresentationManager;
import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.ArGlassesPresentation;
import com.jaldavan.arplayer.RaldaLixActivity;
import com.jaldavan.arplayer.receiver.ARGlassesUsbReceiver;
import com.jaldavan.player.NoGlassesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** AR playback asked for without glasses waits for them; once they are plugged in it plays on their display. */
@RunWith(RobolectricTestRunner.class)
public class ArGlassesTest {

    @After
    public void close() {
        StartApp.end();
    }

    @Test
    public void arPlaybackPlaysOnTheGlassesOnceTheyConnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String film = "file:///sdcard/Movies/film.mp4";
        DataSource source = DataSource.toDataSource(app, Uri.parse(film));
        // The shadow retriever knows the file only through these entries, giving it a video MIME
        // type and a video track without any file on disk.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");

        StartApp.screen(RaldaLixActivity.class, new Intent().putExtra("videoUrl", film));
        // Without a glasses display the first screen starts NoGlassesActivity instead of playing.
        Intent waiting = shadowOf(app).getNextStartedActivity();
        assertEquals(NoGlassesActivity.class.getName(), waiting.getComponent().getClassName());
        StartApp.screen(NoGlassesActivity.class, waiting);

        // The glasses are plugged in: their display is added, and the USB receiver has it looked for.
        int glasses = ShadowDisplayManager.addDisplay("w1920dp-h1080dp");
        // Delivered straight to the receiver with permission granted, instead of through a system
        // broadcast.
        new ARGlassesUsbReceiver().onReceive(app, new Intent(ARGlassesUsbReceiver.ACTION_USB_PERMISSION)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        // A second of looper time runs the work the receiver sets off, before the activity it
        // started is read back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent playback = shadowOf(app).getNextStartedActivity();
        StartApp.screen(RaldaLixActivity.class, playback);
        // Idling lets the presentation show before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ArGlassesPresentation && shown.isShowing());
        assertEquals(glasses, ((ArGlassesPresentation) shown).getDisplay().getDisplayId());
        // The player's current item must be the film's URI, with play-when-ready set.
        assertEquals(film, ARPlayerManager.getInstance(app).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(ARPlayerManager.getInstance(app).getPlayer().getPlayWhenReady());
        // The film players' glasses mode finds its presentation there too.
        assertEquals(glasses, ARGlassesPresentationManager.getInstance().getPresentation().getDisplay().getDisplayId());
        // Unplugged again, for the tests after this one.
        ShadowDisplayManager.removeDisplay(glasses);
        // Two seconds of looper time let the app handle the removed display before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
