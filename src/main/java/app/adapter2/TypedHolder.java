package app.adapter2;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.download.activity.DownloadedActivity;
import com.jaldavan.search.SearchActivity;
import com.tencent.bugly.proguard.ApkDownloadTask;

import java.util.concurrent.ConcurrentHashMap;

import adapter.BaseQuickAdapter;
import beta.dialog.DownloadNotifier;
import download.DownloadItem;
import downloadlist.OnDownloadItemClickListener;
import ui.DisplayUtils;

/**
 * Carries a target object for the callback role chosen by kind (2: the splash screen that the
 * privacy dialog reports back to). The shared instance also keeps an in-memory cache of config
 * values, such as the API domains, for the running process.
 */
public final class TypedHolder implements OnDownloadItemClickListener, listener.ChildViewClickListener {
    private static TypedHolder instance;

    public final int kind;
    public final Object target;

    private final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    public TypedHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static synchronized TypedHolder getInstance() {
        if (instance == null) {
            instance = new TypedHolder(0, null);
        }
        return instance;
    }

    /** A null key or value is skipped; a later put under the same key replaces the value. */
    public void putCacheEntry(String key, Object value) {
        if (key != null && value != null) {
            cache.put(key, value);
        }
    }

    /**
     * As the search screen's suggestions (kind 11): a tap searches that word. As an album's
     * downloaded list (kind 8): in edit mode a tap ticks or unticks the row; otherwise the saved
     * video plays from the device.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, int position) {
        if (kind == 11) {
            ((SearchActivity) target).performSearch((String) adapter.data.get(position));
            return;
        }
        DownloadedActivity owner = (DownloadedActivity) target;
        DownloadItem item = adapter.items.get(position);
        if (owner.editing) {
            item.selected = !item.selected;
            if (!item.selected) {
                owner.selectAll = false;
            }
            adapter.notifyItemChanged(position);
            owner.updateDeleteButton();
            return;
        }
        if (item.savePath == null || TextUtils.isEmpty(item.vid)) {
            return;
        }
        ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", owner.albumId)
                .withString("album_vid", item.vid).withBoolean("isDownLoad", true)
                .withString("videoPath", item.savePath).withString("videoTitle", item.title)
                .withString("videoCover", item.coverUrl).withString("source_page", "my_cache").navigation();
    }

    /** Hands the upgrade APK that the download notice's task saved to the system installer. */
    public static void installDownloadedApk(TypedHolder holder, Context context) {
        ApkDownloadTask task = DownloadNotifier.instance.downloadTask;
        if (task != null && task.j != null && task.j.exists()) {
            DisplayUtils.installApk(context, task.h, task.j);
        }
    }
}
