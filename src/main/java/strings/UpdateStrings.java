/*
 * Holds only string constants and cannot be instantiated because its constructor is private.
 */
package strings;

/** Texts of the upgrade download's notification. */
public final class UpdateStrings {
    /**
     * Completed and failed each have a title and a text, while downloading and paused have only a
     * text.
     */
    public static final String titleCompleted = "下载完成";
    public static final String textCompleted = "点击安装";
    public static final String titleFailed = "下载失败";
    public static final String textFailed = "点击重试";
    public static final String textDownloading = "正在下载";
    public static final String textPaused = "已暂停";

    private UpdateStrings() {
    }
}
