package share;

import static org.junit.Assert.assertEquals;

import com.jaldavan.common.ui.ShareCardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import host.StartApp;

/** A video row's share button shows, and a tap on it opens the share card of that video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareButtonTest {
    private final StartApp app = new StartApp();

    @After
    public void stop() {
        app.stopServer();
    }

    @Test
    public void aVideoRowsShareButtonOpensItsShareCard() throws Exception {
        app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "搞笑", "猫咪日常");
        // The collection's list opens over its videos; back closes it.
        ShadowDialog.getLatestDialog().onBackPressed();
        ShareCardActivity card = (ShareCardActivity) app.tap("Share");
        assertEquals("101", card.getIntent().getStringExtra("videoId"));
    }
}
