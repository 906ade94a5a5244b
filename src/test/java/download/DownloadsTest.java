package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.download.activity.DownloadMainActivity;
import com.jaldavan.download.activity.DownloadedActivity;
import com.jaldavan.download.activity.DownloadingActivity;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.jaldavan.base.multithreaddownload.DownLoadService;
import com.jaldavan.player.VideoPlayActivityNew;
import com.jaldavan.user.SettingActivity;

import app.download.ui.DownloadViewHolder;
import app.shared.DownloadTaskController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        app.stopServer();
        // The download lists are the app's statics, which outlive a test's application.
        DownloadGlobal.items.clear();
        DownloadTaskController.getInstance().tasks.clear();
    }

    /** Lets the app's threads and main looper run until done holds, for at most twenty seconds. */
    static void await(BooleanSupplier done) throws Exception {
        for (int step = 0; !done.getAsBoolean(); step++) {
            assertTrue(step < 400);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static AlbumEpisodeCardViewModel episode(String base, int number) {
        AlbumEpisodeCardViewModel episode = new AlbumEpisodeCardViewModel();
        episode.vid = "303_" + number;
        episode.title = "第" + number + "集";
        episode.album_title = "城南旧事";
        episode.source = "local";
        episode.playurl = base + "/static/f303-" + number + ".mp4";
        return episode;
    }

    @Test
    public void episodesDownloadFromThePlayerAndShowInTheLists() throws Exception {
        app.run("privacy_agree_button");
        String base = "http://127.0.0.1:" + app.server().getPort();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivityNew.class).putExtra("albumId", "303");
        JzvdCustom player = Robolectric.buildActivity(VideoPlayActivityNew.class, open).setup().get().videoPlayer;
        // The player holds the album's episodes; its download icon downloads the one it plays.
        List<BaseCustomViewModel> episodes = new ArrayList<>();
        episodes.add(episode(base, 1));
        episodes.add(episode(base, 2));
        player.setAlbumVideoList(episodes);
        for (String vid : new String[] {"303_1", "303_2"}) {
            player.setAlbum_vid(vid);
            player.findViewById(com.jaldavan.common.R.id.download).performClick();
        }
        // Both are saved as download rows, which the downloading list loads.
        await(() -> DownloadTaskController.getInstance().tasks.size() == 2
                && DownloadTaskController.getInstance().tasks.values().stream().allMatch(task -> task.lastSaveTime > 0));

        DownloadingActivity downloading = Robolectric.buildActivity(DownloadingActivity.class).setup().get();
        await(() -> downloading.adapter.items.size() == 2 && downloading.adapter.items.get(0).progress > 0);
        DownloadItem first = downloading.adapter.items.get(0);
        // Its row shows the title and how far it got.
        DownloadViewHolder row = (DownloadViewHolder) downloading.adapter.createViewHolder(downloading.recyclerView, 0);
        downloading.adapter.bindViewHolder(row, 0);
        assertEquals("第1集/" + first.progress + "%", row.sizeView.getText().toString());
        File file = new File(first.localPath);
        // A tap pauses a running download: its file stops growing; another tap goes on from there.
        downloading.adapter.listener.onItemClick(downloading.adapter, 0);
        await(() -> first.status == AliyunDownloadMediaInfo$Status.Stop);
        long paused = file.length();
        Thread.sleep(600);
        assertEquals(paused, file.length());
        assertTrue(paused > 0 && paused < 1024 * 1024);
        downloading.adapter.listener.onItemClick(downloading.adapter, 0);
        await(() -> DownloadGlobal.isCached("303_1") && DownloadGlobal.isCached("303_2"));
        assertEquals(1024 * 1024, file.length());

        // The offline cache shows the album's two finished episodes as one row; its downloaded list, by title.
        DownloadMainActivity main = Robolectric.buildActivity(DownloadMainActivity.class).setup().get();
        await(() -> main.completedAdapter.items.size() == 1);
        assertEquals(2, main.completedAdapter.items.get(0).count);
        assertEquals("城南旧事", main.completedAdapter.items.get(0).groupTitle);
        Intent album = new Intent(RuntimeEnvironment.getApplication(), DownloadedActivity.class).putExtra("albumId", "303");
        DownloadedActivity done = Robolectric.buildActivity(DownloadedActivity.class, album).setup().get();
        await(() -> done.adapter.items.size() == 2);
        assertEquals("第2集", done.adapter.items.get(1).title);
        // Select all (the first tap clears), then delete: the rows and their files go.
        done.binding.editButton.performClick();
        done.binding.editButton.performClick();
        done.binding.deleteButton.performClick();
        await(() -> done.adapter.items.isEmpty());
        assertFalse(file.exists());
    }

    @Test
    public void theAlbumCardsDownloadButtonDownloadsTheTappedEpisodeIntoTheOfflineCache() throws Exception {
        app.run("privacy_agree_button");
        ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", "303").navigation();
        app.follow();
        // The card's button opens the episode grid; a tapped episode downloads, seen from the offline cache.
        DownloadMainActivity main = (DownloadMainActivity) app.tap("Download", "3", "Open downloads");
        await(() -> main.completedAdapter.items.size() == 1);
        assertEquals("城南旧事", main.completedAdapter.items.get(0).groupTitle);
    }

    @Test
    public void aVideoPlaysThroughTheProxyAndOnceCachedFromItsFile() throws Exception {
        app.run("privacy_agree_button");
        // A video off this device (the API server's replacement by another name than the proxy's).
        String url = "http://localhost:" + app.server().getPort() + "/static/v101.mp4";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivityNew.class).putExtra("workId", "101");
        JzvdCustom player = Robolectric.buildActivity(VideoPlayActivityNew.class, open).setup().get().videoPlayer;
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
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((SettingBindingBase) settings.binding).selfUpdateRow.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.0", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The app starts its download service, which the device then makes.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(DownLoadService.class, service).create();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        await(() -> (asked[0] = shadowOf(settings).getNextStartedActivityForResult()) != null && asked[0].requestCode == 0x1001);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked[0].intent.getAction());
        // Allowed to install apps, the settings screen hands the APK to the installer.
        shadowOf(settings.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(settings).receiveResult(asked[0].intent, Activity.RESULT_OK, null);
        assertEquals("application/vnd.android.package-archive", shadowOf(settings).getNextStartedActivity().getType());
    }
}
