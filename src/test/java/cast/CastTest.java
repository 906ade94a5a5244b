package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.jaldavan.common.R;
import com.jaldavan.player.VideoPlayActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import renderer.MediaRenderer;

/** The video page's cast button finds the TV on this machine; the chosen TV plays the video's URL and the page shows it casting. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    private static final String VIDEO = "http://127.0.0.1:8/video.mp4";

    /** Runs the main looper, letting the app's threads work, until the view shows (or ten seconds pass). */
    private static View await(View root, String text) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = text == null ? (root.isShown() ? root : null) : find(root, text);
            if (view != null) return view;
            Thread.sleep(50);
        }
        return null;
    }

    private static View find(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    @Test
    public void chosenTvPlaysTheVideo() throws Exception {
        String name = "TV " + ProcessHandle.current().pid();
        MediaRenderer tv = new MediaRenderer(name).start();
        try {
            VideoPlayActivityNew page = Robolectric.buildActivity(VideoPlayActivityNew.class,
                    new Intent().putExtra("workId", "1")).setup().get();
            // A loaded video playing on a phone on Wi-Fi.
            page.videoPlayer.jzDataSource = new JZDataSource(VIDEO, "Video");
            page.videoPlayer.setParamUrl(VIDEO);
            Jzvd.setCurrentJzvd(page.videoPlayer);
            shadowOf(page.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            page.findViewById(R.id.img_screen).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            await(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name).performClick();
            assertNotNull(await(page.findViewById(R.id.project_screen_layout), null));
            assertEquals(VIDEO, tv.uri());
            assertEquals("PLAYING", tv.state());
        } finally {
            tv.stop();
        }
    }
}
