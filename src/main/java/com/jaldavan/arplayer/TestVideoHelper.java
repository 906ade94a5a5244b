/*
 * Finds a playable URI string for one of three test clips. It tries MediaStore content URIs first,
 * then two fixed shared-storage Movies paths, then the app-specific Movies directory, and returns
 * null if none of these yields a non-empty file. The static ACTIVE selects the default clip and
 * its 3D format override, which the getters expose. When a shared-storage file exists but cannot
 * be read, a media scan is started so that a later call may find it through MediaStore. The
 * permission helper runs its callback whether access is granted or denied.
 */
package com.jaldavan.arplayer;

import binder.ServiceBinder;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

import permission.ListUtils;
import permission.PermissionListener;

/**
 * Resolves test video URI for 3D playback.
 *
 * Resolution order:
 * 1. MediaStore content:// (if file was ever indexed)
 * 2. Direct path /storage/emulated/0/Movies | /sdcard/Movies (needs read permission)
 * 3. App-specific Movies dir
 */
public final class TestVideoHelper {

    private static final String TAG = "TestVideoHelper";
    /**
     * First candidate directory; filePathsFor adds the /sdcard spelling as the second candidate.
     */
    private static final String MOVIES_DIR = "/storage/emulated/0/Movies/";

    /** Test video files with their 3D format. */
    public enum LocalTestVideo {
        /**
         * Each constant pairs a file name in the Movies folders with the 3D layout the player
         * should assume for it.
         */
        THREE_D_OU("test_3d.mp4", ThreeDFormat.OVER_UNDER),
        THREE_D_SBS("test_3d_sbs.mp4", ThreeDFormat.SBS),
        TWO_D("test_2d.mp4", ThreeDFormat.NORMAL);

        private final String fileName;
        private final ThreeDFormat formatOverride;

        LocalTestVideo(String fileName, ThreeDFormat formatOverride) {
            this.fileName = fileName;
            this.formatOverride = formatOverride;
        }

        public String getFileName() {
            return fileName;
        }

        public ThreeDFormat getFormatOverride() {
            return formatOverride;
        }
    }

    /**
     * Active test source.
     */
    public static LocalTestVideo ACTIVE = LocalTestVideo.THREE_D_SBS;

    /**
     * Scan callback that only logs. A null uri, meaning the file was not indexed, produces no
     * output.
     */
    private static final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
        private MediaScanListener() {
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            if (uri != null) {
                Log.i(TAG, "Media scan indexed: " + uri);
            }
        }
    }

    private TestVideoHelper() {
    }

    @Nullable
    public static String resolvePlayUri(Context context) {
        // Reads the mutable static ACTIVE, so reassigning it changes what every later call
        // resolves.
        return resolvePlayUri(context, ACTIVE);
    }

    /**
     * Resolve URI for the given test video.
     */
    @Nullable
    public static String resolvePlayUri(Context context, LocalTestVideo source) {
        Context app = context.getApplicationContext();
        String fileName = source.getFileName();

        String mediaUri = queryMediaStore(app, fileName);
        if (mediaUri != null) {
            Log.i(TAG, "Found via MediaStore: " + mediaUri);
            return mediaUri;
        }

        for (String path : filePathsFor(fileName)) {
            File file = new File(path);
            // Files that are missing or zero bytes long are skipped, and the next candidate path
            // is tried.
            if (file.exists() && file.length() > 0) {
                // A file is accepted if it is directly readable or if the app holds a storage
                // permission; either one is enough.
                if (file.canRead() || hasStorageAccess(app)) {
                    String uri = Uri.fromFile(file).toString();
                    Log.i(TAG, "Found file: " + uri + " (" + file.length() + " bytes)");
                    return uri;
                }
                Log.w(TAG, "File exists but not readable (need permission): " + path);
                // The loop then continues to the next path. The scan lets a later call find this
                // file through MediaStore instead.
                requestMediaScan(app, path);
            }
        }

        // getExternalFilesDir can return null when external storage is unavailable, and then this
        // step is skipped.
        File appDir = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (appDir != null) {
            File f = new File(appDir, fileName);
            if (f.exists() && f.length() > 0) {
                String uri = Uri.fromFile(f).toString();
                Log.i(TAG, "Found in app external dir: " + uri);
                return uri;
            }
        }

        // Null means every source failed; callers must handle it.
        Log.e(TAG, fileName + " not found or no read permission. Push to: /sdcard/Movies/" + fileName);
        return null;
    }

    public static boolean needsVideoReadPermission(Context context) {
        return false;
    }

    /**
     * Request READ_MEDIA_VIDEO / READ_EXTERNAL_STORAGE if needed, then run {@code onReady}.
     */
    public static void requestVideoReadPermission(Activity activity, @Nullable Runnable onReady) {
        // With no activity, nothing happens and onReady is never run.
        if (activity == null) {
            return;
        }
        // When no permission is needed, onReady runs at once on the calling thread.
        if (!needsVideoReadPermission(activity)) {
            if (onReady != null) {
                onReady.run();
            }
            return;
        }

        // On Android 13 and later the media-specific permission is requested; on earlier versions
        // the broad storage read permission is requested.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE;

        ServiceBinder helper = new ServiceBinder(activity);
        List<String> list = helper.permissions;
        // Checked first so the permission list holds the entry only once.
        if (!ListUtils.contains(permission, list)) {
            list.add(permission);
        }
        helper.request(new PermissionListener() {
            @Override
            public void onGranted(List<String> granted, boolean isAll) {
                Log.i(TAG, "Storage permission granted");
                if (onReady != null) {
                    onReady.run();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean isNever) {
                // A denial still runs onReady, because the caller goes on to resolve and play
                // anyway and other sources may still work.
                Log.w(TAG, "Storage permission denied, try play anyway");
                if (onReady != null) {
                    onReady.run();
                }
            }
        });
    }

    // ==================== MediaStore ====================

    @Nullable
    private static String queryMediaStore(Context context, String targetName) {
        // First searches by display name in any folder. On Android 10 and later it falls back to a
        // search by relative path.
        String result = queryMediaStoreByName(context, targetName);
        if (result != null) {
            return result;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return queryMediaStoreByRelativePath(context, targetName);
        }
        return null;
    }

    @Nullable
    private static String queryMediaStoreByName(Context context, String targetName) {
        try {
            String[] projection = { MediaStore.Video.Media._ID };
            String selection = MediaStore.Video.Media.DISPLAY_NAME + "=?";
            String[] selectionArgs = { targetName };

            // Sorted newest first, so when several indexed files share the name, the most recently
            // added one wins.
            try (Cursor cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, selection, selectionArgs,
                    MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    return contentUriFromId(id);
                }
            }
        } catch (Exception e) {
            // Query errors are logged and treated as not found, so resolution moves on to file
            // paths.
            Log.e(TAG, "MediaStore by name failed", e);
        }
        return null;
    }

    @Nullable
    private static String queryMediaStoreByRelativePath(Context context, String targetName) {
        try {
            String[] projection = { MediaStore.Video.Media._ID };
            String selection = MediaStore.Video.Media.RELATIVE_PATH + " LIKE ? AND " +
                    MediaStore.Video.Media.DISPLAY_NAME + "=?";
            // "%Movies%" matches any relative path that contains Movies, such as "Movies/" or
            // "DCIM/Movies/".
            String[] selectionArgs = { "%Movies%", targetName };

            try (Cursor cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, selection, selectionArgs, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    return contentUriFromId(id);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "MediaStore by path failed", e);
        }
        return null;
    }

    private static String contentUriFromId(long id) {
        return ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString();
    }

    // ==================== Helpers ====================

    private static String[] filePathsFor(String targetName) {
        // Order matters: the /storage/emulated/0 path is tried before the /sdcard spelling.
        return new String[] {
                MOVIES_DIR + targetName,
                "/sdcard/Movies/" + targetName,
        };
    }

    public static String getActiveFileName() {
        return ACTIVE.getFileName();
    }

    @Nullable
    public static ThreeDFormat getActiveFormatOverride() {
        return ACTIVE.getFormatOverride();
    }

    private static boolean hasStorageAccess(Context context) {
        // All-files access on Android 11 and later counts as access without checking the media
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static void requestMediaScan(Context context, String path) {
        try {
            // The MIME hint video/mp4 matches the .mp4 names used by every LocalTestVideo.
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{ path },
                    new String[]{ "video/mp4" },
                    new MediaScanListener());
        } catch (Exception e) {
            // A failed scan is only logged, and resolution continues with the remaining sources.
            Log.w(TAG, "Media scan failed: " + e.getMessage());
        }
    }

    /** Called by the package's MediaScanListener: logs the scan result like the inner listener. */
    static void logMediaScanResult(String path, Uri uri) {
        // Builds a new listener for each call; it logs only when uri is non-null.
        new MediaScanListener().onScanCompleted(path, uri);
    }
}
