/*
 * Lists the device's photos, or its videos when kind is 1, by querying the MediaStore external
 * content table. loadFiles builds one ImageItem per row, sorted on the date-taken column in
 * descending order.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import model.ImageItem;

/**
 * Finds the device's photos (kind 0) or videos (kind 1) for the image picker, newest first, each
 * with its path, time taken, length (videos) and folder.
 */
public final class ImageHolder {
    public final Context context;
    public final int kind;

    public ImageHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public ArrayList<ImageItem> loadFiles() {
        // Any kind other than 1, including 0 and unknown values, reads images.
        boolean videos = kind == 1;
        Uri uri = videos ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = videos
                ? new String[]{MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DATE_TAKEN,
                MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        ArrayList<ImageItem> items = new ArrayList<>();
        // projection[1] is the DATE_TAKEN column for both kinds, so the sort is on that column.
        // The try-with-resources block closes the cursor. A null cursor returns an empty list.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, projection[1] + " DESC")) {
            if (cursor == null) {
                return items;
            }
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                // The column indices 0 to 4 follow the projection order above. Index 4, the
                // duration, exists only in the video projection, so images get a duration of 0
                // rather than reading a column that isn't there.
                item.path = cursor.getString(0);
                item.time = cursor.getLong(1);
                item.folderId = cursor.getInt(2);
                item.folderName = cursor.getString(3);
                item.duration = videos ? cursor.getLong(4) : 0;
                items.add(item);
            }
        }
        return items;
    }
}
