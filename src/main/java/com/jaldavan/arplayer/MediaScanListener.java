/*
 * Receives the media scanner's completion callback and hands the scanned path and its Uri to
 * TestVideoHelper.logMediaScanResult.
 */
package com.jaldavan.arplayer;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        TestVideoHelper.logMediaScanResult(path, uri);
    }
}
