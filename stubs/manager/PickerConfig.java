package manager;

/**
 * Stand-in for ImagePicker's ConfigManager (com.lcw.library.imagepicker), which no registry serves:
 * the picker's settings that screens set before opening it. Only what this app sets and reads.
 */
public final class PickerConfig {
    private static final PickerConfig INSTANCE = new PickerConfig();

    public String title;
    public boolean multiSelect;
    public boolean showCamera;
    public boolean showVideo;
    /** Whether photos and videos may not be mixed in one selection. */
    public boolean singleType;
    public int maxCount = 1;
    /** Loads the thumbnails; any of the app's image loaders. */
    public Object imageLoader;

    private PickerConfig() {
    }

    public static PickerConfig getInstance() {
        return INSTANCE;
    }
}
