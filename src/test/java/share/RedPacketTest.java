package share;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jaldavan.common.R;
import com.jaldavan.main.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util5.AppUtils;
import host.StartApp;

/** The start-up activity popup (red packet) shows on the main screen when the config turns it on, and its close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    private final StartApp app = new StartApp();

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void redPacketOpensAndCloses() throws Exception {
        MainActivity main = (MainActivity) app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump");
        // As the config's activity_config isOpen "1" stores it.
        AppUtils.putPreference(main, "settings", "activity_dialog_open", "1");
        main.showActivityPopup();
        assertTrue(main.findViewById(R.id.iv_close).isShown());
        app.tap("iv_close");
        assertNull(main.findViewById(R.id.iv_close));
    }
}
