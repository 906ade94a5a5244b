package app.download;

import app.shared.DownloadConfig;
import app.util2.IoUtils;

/**
 * The video downloader's settings, under the name its connection code uses: the same object as
 * IoUtils.settings.
 */
public final class DownloadSettings {
    public static final DownloadConfig config = IoUtils.settings;

    private DownloadSettings() {
    }
}
