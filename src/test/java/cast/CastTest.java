package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.R;
import com.jaldavan.common.contract.DeviceViewModel;
import com.jaldavan.player.VideoPlayActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.feed.DeviceAdapter;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import renderer.MediaRenderer;

/** The video page's cast button finds the TV on this machine; the chosen TV plays the video's URL and the page shows it casting. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    private static final String VIDEO = "http://127.0.0.1:8/video.mp4";

    /** Runs the main looper, letting the app's threads work, until found gives something (or ten seconds pass). */
    private static <T> T await(Supplier<T> found) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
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
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(2131362217);
            // Other TVs on the network may be listed too: the list is scrolled to this one's row.
            int row = await(() -> {
                List<?> devices = ((DeviceAdapter) list.getAdapter()).devices;
                for (int i = 0; i < devices.size(); i++) {
                    if (name.equals(((DeviceViewModel) devices.get(i)).deviceName)) return i;
                }
                return null;
            });
            list.scrollToPosition(row);
            await(() -> {
                ArrayList<View> found = new ArrayList<>();
                list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
                return found.isEmpty() ? null : list.findContainingItemView(found.get(0));
            }).performClick();
            View casting = page.findViewById(R.id.project_screen_layout);
            assertNotNull(await(() -> casting.isShown() ? casting : null));
            assertEquals(VIDEO, tv.uri());
            assertEquals("PLAYING", tv.state());
        } finally {
            tv.stop();
        }
    }
}
