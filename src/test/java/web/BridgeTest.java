package web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.jaldavan.common.dsbridge.JScallNativeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import host.StartApp;
import wendu.dsbridge.DWebView;

/** A recommend row that is a page, not a video, opens the JS bridge page, whose page reaches the app's methods. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BridgeTest {
    private final StartApp app = new StartApp();

    @After
    public void stop() {
        app.stopServer();
    }

    @Test
    public void aPageRowOpensTheBridgePageWhichAnswersThePagesCalls() throws Exception {
        JScallNativeActivity page = (JScallNativeActivity) app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "推荐", "片场探班");
        assertEquals("https://api.host.example/extend/informationDetail.html?id=110", shadowOf(page.webView.b_3).getLastLoadedUrl());
        // What the page's script calls through the bridge: a method that answers at once.
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(page.webView.b_3).getJavascriptInterface("_dsbridge");
        assertEquals("{\"code\":0,\"data\":\"hi［syn call］\"}", bridge.call("yfyvideo.testSyn", "{\"data\":\"hi\"}"));
    }
}
