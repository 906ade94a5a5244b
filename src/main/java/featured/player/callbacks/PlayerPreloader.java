/*
 * Pre-caches videos one after another through the shared MediaLoader. The constructor turns on the
 * player's local cache and registers a status listener, and each completed or failed load calls
 * loadNext. loadNext advances nextIndex through videos and loads the next URL. Loading happens
 * only while paused is false, but the index still advances, so entries passed while paused are
 * skipped.
 */
package featured.player.callbacks;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.loader.MediaLoader;
import com.aliyun.player.AliPlayerGlobalSettings;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayerPreloader {

    public final MediaLoader loader;
    /**
     * Index of the last video handed out; -1 means none yet, so the first loadNext uses index 0.
     */
    public final AtomicInteger nextIndex = new AtomicInteger(-1);
    public final ArrayList<VideoInfo> videos = new ArrayList<>();
    public final ExecutorService executor;
    public boolean paused;

    public PlayerPreloader() {
        // Starts paused, so nothing is loaded until paused is cleared.
        this.paused = true;
        this.executor = Executors.newSingleThreadExecutor();

        // 开启本地缓存功能
        AliPlayerGlobalSettings.enableLocalCache(true, 10240, "");
        // 缓存文件清理配置
        AliPlayerGlobalSettings.setCacheFileClearConfig(10080, 20480, 0);

        Log.e("FeaturedPlay", "AliPlayerPreload: ");
        this.loader = MediaLoader.getInstance();

        this.loader.setOnLoadStatusListener(new PreloadStatusListener(this));
    }

    public static void loadNext(PlayerPreloader preloader) {
        AtomicInteger idx = preloader.nextIndex;
        // The bound is checked before the increment: with 3 videos and an index of 2, the chain
        // stops.
        if (idx.get() + 1 < preloader.videos.size()) {
            String next = ((VideoInfo) preloader.videos.get(idx.incrementAndGet())).getUrl();

            // Entries with an empty URL still use up an index, and the chain stops there because
            // no load is started.
            if (!TextUtils.isEmpty(next)) {
                // 预缓存开启
                if (!preloader.paused) {
                    preloader.loader.load(next, 5000);
                }
            }
        }
    }

    /**
     * Slot for a single shared instance; volatile makes a write visible across threads.
     */
    public static volatile PlayerPreloader instance;
}
