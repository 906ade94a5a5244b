package app.shared;

/**
 * How the video downloader works: the folder (a path string) downloads go under, whether its
 * connections follow redirects themselves, the option its connections are opened with (the
 * allowUnsafe of AppUtils.openFollowingRedirects, which accepts any certificate; off), and whether
 * an m3u8 download's segments are merged into one file when it completes.
 */
public final class DownloadConfig {
    public Object dir;
    public boolean followRedirects = true;
    public boolean connectOption;
    public boolean shouldMergeM3u8;
}
