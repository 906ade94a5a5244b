/*
 * Walks the app from first launch through sign-in to an author's video, then casts it to a
 * MediaRenderer started by the test. StartApp drives taps by visible text or id and serves the
 * app's API, whose port appears in the address the renderer must receive. await runs the main
 * looper between steps because the app works on its own threads, and the renderer is stopped in a
 * finally block even when a check fails.
 */
package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.R;
import com.jaldavan.common.contract.DeviceViewModel;
import com.jaldavan.home.author.AuthorActivity;
import com.jaldavan.home.author.AuthorVideosFragment;
import com.jaldavan.player.VideoPlayActivityNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.feed.DeviceAdapter;
import cn.jzvd.Jzvd;
import host.StartApp;
import renderer.MediaRenderer;

/** A video opened by taps is cast from its page's cast button: the chosen TV plays its address and the page shows it casting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastTest {
    private final StartApp app = new StartApp();

    @After
    public void stop() {
        app.close();
    }

    /** Runs the main looper, letting the app's threads work, until found gives something (or ten seconds pass). */
    private static <T> T await(Supplier<T> found) throws Exception {
        // 200 polls with 50 ms sleeps give about ten seconds plus the time idling takes; null
        // comes back if nothing turns up, so the caller's next dereference fails the test.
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
        // The process id in the name sets this renderer apart from others on the network,
        // including ones from other test runs.
        String name = "TV " + ProcessHandle.current().pid();
        // start() returns the renderer, so the started one is kept here and stopped in the finally
        // below.
        MediaRenderer tv = new MediaRenderer(name).start();
        try {
            // Signed in, the attention feed's author opens their page, whose work opens the video page.
            AuthorActivity author = (AuthorActivity) app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump",
                    "我的", "登录|注册", "Email address=demo@example.com", "Get code", "Enter the verification code={code}",
                    "I agree to the User Agreement and Privacy Policy", "Sign in / register", "首页", "image_view2");
            AuthorVideosFragment works = (AuthorVideosFragment) author.getSupportFragmentManager().getFragments().get(0);
            // Waits until the author's works have loaded, so the title tapped below is in the
            // list.
            await(() -> works.adapter.data.isEmpty() ? null : works);
            app.follow();
            VideoPlayActivityNew page = (VideoPlayActivityNew) app.tap("老街片花");
            // The page counts as ready once Jzvd's current player reports STATE_PLAYING.
            assertNotNull(await(() -> Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING ? page : null));
            page.findViewById(R.id.img_screen).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The device list is in the dialog that the cast button opened.
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(2131362217);
            // Other TVs on the network may be listed too: the list is scrolled to this one's row.
            int row = await(() -> {
                List<?> devices = ((DeviceAdapter) list.getAdapter()).devices;
                for (int i = 0; i < devices.size(); i++) {
                    if (name.equals(((DeviceViewModel) devices.get(i)).deviceName)) return i;
                }
                return null;
            });
            // Scrolling first binds the row, since findViewsWithText searches only views that
            // exist.
            list.scrollToPosition(row);
            await(() -> {
                ArrayList<View> found = new ArrayList<>();
                list.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
                // The click goes to the whole row view that holds the text, not to the text view
                // itself.
                return found.isEmpty() ? null : list.findContainingItemView(found.get(0));
            }).performClick();
            View casting = page.findViewById(R.id.project_screen_layout);
            assertNotNull(await(() -> casting.isShown() ? casting : null));
            // The port comes from app.server(), since it is not fixed by the test.
            assertEquals("http://127.0.0.1:" + app.server().getPort() + "/static/v109.mp4", tv.uri());
            assertEquals("PLAYING", tv.state());
        } finally {
            tv.stop();
        }
    }
}
