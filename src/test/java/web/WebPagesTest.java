package web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.jaldavan.common.dsbridge.JScallNativeActivity;
import com.jaldavan.common.ui.ShareCardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import host.StartApp;
import wendu.dsbridge.DWebView;

/** The pages that rows open: a video row's share card, and the JS bridge page of a recommend row that is a page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPagesTest {
    private final StartApp app = new StartApp();

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void aVideoRowsShareButtonOpensItsShareCard() throws Exception {
        app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "搞笑", "猫咪日常");
        // The collection's list opens over its videos; back closes it.
        ShadowDialog.getLatestDialog().onBackPressed();
        ShareCardActivity card = (ShareCardActivity) app.tap("Share");
        assertEquals("102", card.getIntent().getStringExtra("videoId"));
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
