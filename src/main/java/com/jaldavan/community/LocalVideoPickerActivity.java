/*
 * Lists the device's videos in a four-column grid, newest modified first. onCreate queries
 * MediaStore once and turns each row into a four-string array of content URI, display name, size
 * text and duration text. It then hands the list to the adapter, or shows the empty view when
 * nothing was found.
 */
package com.jaldavan.community;

import app.click.ClickDispatcher;

import app.loading.LoadingActivity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import community.ui.LocalVideoAdapter;

import app.binding2.ActivityLocalPickerBinding;

@Route(path = "/community/localPicker")
public class LocalVideoPickerActivity extends LoadingActivity<ActivityLocalPickerBinding, BaseViewModel> {

    public static final int DEFAULT_FLAG = 0;
    public final LocalVideoAdapter adapter = new LocalVideoAdapter(this);

    @Override
    public final int getLayoutId() { return R.layout.community_activity_local_picker; }
    @Override
    public final BaseViewModel createViewModel() { return null; }
    @Override
    public final void onRetry() { }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.backView.setOnClickListener(new ClickDispatcher(25, this));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);

        List<String[]> videos = new ArrayList<>();
        // Column order fixes the indexes read in the loop: 0 id, 1 name, 2 size, 3 duration.
        String[] projection = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION
        };
        // try-with-resources closes the cursor; query may return null, which the loop condition
        // handles.
        try (Cursor cursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null,
                    MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                android.net.Uri uri = android.content.ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                String name = cursor.getString(1);
                long size = cursor.getLong(2);
                long duration = cursor.getLong(3);
                // A missing display name is replaced by a fixed default so the adapter always gets
                // four non-null strings.
                videos.add(new String[]{
                    uri.toString(),
                    name != null ? name : "本地视频",
                    formatSize(size),
                    formatDuration(duration)
                });
            }
        } catch (Exception ignored) { /* 查询失败时保持空列表 */ }

        boolean empty = videos.isEmpty();
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The adapter's list is replaced only when rows exist; otherwise it keeps its contents and
        // is just hidden.
        if (!empty) {
            adapter.videos.clear();
            adapter.videos.addAll(videos);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses binary units: 1610612736 bytes gives 1.5G, 5242880 gives 5M, and anything under 1048576
     * shows raw bytes, e.g. 512000B; the M branch rounds to whole units.
     */
    public static String formatSize(long bytes) {
        if (bytes >= 1024L * 1024 * 1024)
            return String.format(Locale.US, "%.1fG", bytes / (1024f * 1024 * 1024f));
        if (bytes >= 1024L * 1024)
            return String.format(Locale.US, "%.0fM", bytes / (1024f * 1024f));
        return bytes + "B";
    }

    /**
     * Truncates to whole seconds and clamps negatives to 0: 3725000 ms gives 01:02:05, 65000 gives
     * 01:05, and -5000 gives 00:00.
     */
    public static String formatDuration(long millis) {
        long total = Math.max(0, millis / 1000);
        long h = total / 3600, m = (total % 3600) / 60, s = total % 60;
        if (h > 0) return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
