package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.download.activity.DownloadMainActivity;
import com.jaldavan.download.activity.DownloadedActivity;
import com.jaldavan.download.activity.DownloadingActivity;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.jaldavan.player.VideoPlayActivityNew;
import com.jaldavan.user.SettingActivity;

import app.download.ui.DownloadViewHolder;
import binding.GroupItemBinding;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.shared.DownloadTaskController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import cn.jzvd.Jzvd;
import host.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import user.databinding.SettingBindingBase;

/**
 * Downloads as a user makes them: from the player, through the downloading, offline cache and
 * downloaded lists; and the app's update, through the app's own download service.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private final StartApp app = new StartApp();

    @After
    public void stop() {
        app.close();
    }

    /** Lets the app's threads and main looper run until done holds, for at most twenty seconds. */
    static void await(BooleanSupplier done) throws Exception {
        for (int step = 0; !done.getAsBoolean(); step++) {
            assertTrue(step < 400);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void episodesDownloadFromTheFilmOfTheAttentionFeedAndShowInTheLists() throws Exception {
        // Signed in, the attention feed's clip of a film opens the film by its season entry; its Download button
        // opens the episode grid, where episodes 1 and 2 are tapped.
        app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump", "我的", "登录|注册",
                "Email address=demo@example.com", "Get code", "Enter the verification code={code}",
                "I agree to the User Agreement and Privacy Policy", "Sign in / register", "首页");
        // The feed's card of the followed studio says so.
        ArrayList<View> followed = new ArrayList<>();
        app.top().getWindow().getDecorView().findViewsWithText(followed, "已关注", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(followed.isEmpty());
        app.tap("观看完整剧集", "Download", "1", "2");
        // Both are saved as download rows, which the lists load.
        await(() -> DownloadTaskController.getInstance().tasks.size() == 2
                && DownloadTaskController.getInstance().tasks.values().stream().allMatch(task -> task.lastSaveTime > 0));
        DownloadMainActivity main = (DownloadMainActivity) app.tap("Open downloads");
        // The offline cache names the running episode, not its file.
        assertEquals("第1集", main.downloadingAdapter.items.get(0).name);

        DownloadingActivity downloading = (DownloadingActivity) app.tap("第1集");
        await(() -> downloading.adapter.items.size() == 2 && downloading.adapter.items.get(0).progress > 0);
        // Each row is a row's height: both show.
        await(() -> downloading.recyclerView.getChildCount() == 2);
        DownloadItem first = downloading.adapter.items.get(0);
        File file = new File(first.localPath);
        // A tap pauses a running download: its file stops growing, and its row says so; another tap goes on from there.
        downloading.adapter.listener.onItemClick(downloading.adapter, 0);
        await(() -> first.status == AliyunDownloadMediaInfo$Status.Stop);
        DownloadViewHolder row = (DownloadViewHolder) downloading.adapter.createViewHolder(downloading.recyclerView, 0);
        downloading.adapter.bindViewHolder(row, 0);
        assertEquals("Paused, tap to resume", row.statusView.getText().toString());
        downloading.adapter.bindViewHolder(row, 1);
        assertEquals("Downloading", row.statusView.getText().toString());
        long paused = file.length();
        Thread.sleep(600);
        assertEquals(paused, file.length());
        assertTrue(paused > 0 && paused < 1024 * 1024);
        downloading.adapter.listener.onItemClick(downloading.adapter, 0);
        await(() -> DownloadGlobal.isCached("303_1") && DownloadGlobal.isCached("303_2"));
        assertEquals(1024 * 1024, file.length());

        // Back in the offline cache: the film's two episodes as one row, and the bytes downloaded beside the free space.
        downloading.onBackPressed();
        app.follow();
        await(() -> main.completedAdapter.items.size() == 1);
        assertEquals(2, main.completedAdapter.items.get(0).count);
        // The downloaded section's title, hidden while it had nothing, shows again.
        assertTrue(main.binding.completedTitle.isShown());
        assertEquals("已缓存2.00MB,剩余32.00GB可用", main.binding.spaceText.getText().toString());
        // The film's downloaded list: edit, choose episode 2, delete; episode 1 and its file stay.
        DownloadedActivity done = (DownloadedActivity) app.tap("城南旧事");
        await(() -> done.adapter.items.size() == 2);
        app.tap("编辑", "第2集", "Delete(1)");
        await(() -> done.adapter.items.size() == 1);
        assertEquals("第1集", done.adapter.items.get(0).title);
        assertTrue(file.exists());
        // Back in the offline cache, the film's row of one episode shows no count of videos.
        app.tap("back");
        await(() -> main.completedAdapter.items.get(0).count == 1);
        assertFalse(((GroupItemBinding) ((BaseViewHolder) main.binding.completedList.findViewHolderForAdapterPosition(0)).getBinding()).countView.isShown());
    }

    @Test
    public void aFilmOfWordedEpisodesListsThemInItsDetailAndItsDownloadSheet() throws Exception {
        app.run("privacy_agree_button", "tv_jump", "tv_jump", "tv_jump");
        ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", "304").navigation();
        app.follow();
        // Its episodes listed by their words, in its page and its full screen's drawer: a tap plays one.
        app.tap("下集");
        assertEquals("304_2", ((JzvdCustom) Jzvd.CURRENT_JZVD).getAlbum_vid());
        app.tap("surface_container", "fullscreen", "选集", "上集");
        assertEquals("304_1", ((JzvdCustom) Jzvd.CURRENT_JZVD).getAlbum_vid());
        app.tap("back", "Download", "下集");
        await(() -> DownloadGlobal.isCached("304_2"));
    }

    @Test
    public void aVideoPlaysThroughTheProxyAndOnceCachedFromItsFile() throws Exception {
        app.run("privacy_agree_button");
        // A video off this device (the API server's replacement by another name than the proxy's).
        String url = "http://localhost:" + app.server().getPort() + "/static/v101.mp4";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivityNew.class).putExtra("workId", "101");
        JzvdCustom player = StartApp.screen(VideoPlayActivityNew.class, open).videoPlayer;
        player.setUp(url, "城市的清晨", 0, JZMediaAliyun.class);
        player.startVideo();
        String proxied = (String) player.jzDataSource.getCurrentUrl();
        assertTrue(proxied, proxied.startsWith("http://127.0.0.1:"));
        assertEquals(url, player.jzDataSource.urlsMap.get("origin_url"));
        // What the player reads through the proxy is cached on the way; played again, it comes from the file.
        try (InputStream in = new URL(proxied).openStream()) {
            assertEquals(1024 * 1024, in.readAllBytes().length);
        }
        await(() -> BaseApplication.getProxy(player.getContext()).isCached(url));
        player.setUp(url, "城市的清晨", 0, JZMediaAliyun.class);
        player.startVideo();
        assertTrue(player.jzDataSource.getCurrentUrl().toString().startsWith("file:"));
    }

    @Test
    public void theUpdateDownloadsTheApkThroughTheServiceAndAsksToInstall() throws Exception {
        app.run("privacy_agree_button");
        SettingActivity settings = StartApp.screen(SettingActivity.class);
        ((SettingBindingBase) settings.binding).selfUpdateRow.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.0", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The app starts its download service, which the device then makes.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        StartApp.service(service);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        await(() -> (asked[0] = shadowOf(settings).getNextStartedActivityForResult()) != null && asked[0].requestCode == 0x1001);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked[0].intent.getAction());
        // Allowed to install apps, the settings screen hands the APK to the installer.
        shadowOf(settings.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(settings).receiveResult(asked[0].intent, Activity.RESULT_OK, null);
        assertEquals("application/vnd.android.package-archive", shadowOf(settings).getNextStartedActivity().getType());
    }
}
