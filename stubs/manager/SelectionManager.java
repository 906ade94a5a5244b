package manager;

import java.util.ArrayList;

/**
 * Stand-in for ImagePicker's SelectionManager (com.lcw.library.imagepicker), which no registry
 * serves: the paths picked so far, at most maxCount of them. Only what this app calls.
 */
public final class SelectionManager {
    private static final SelectionManager INSTANCE = new SelectionManager();

    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public int maxCount = 1;

    private SelectionManager() {
    }

    public static SelectionManager getInstance() {
        return INSTANCE;
    }

    /** Selects the path, or deselects it if selected; false when the selection is already full. */
    public boolean toggleSelection(String path) {
        if (selectedPaths.remove(path)) {
            return true;
        }
        if (selectedPaths.size() >= maxCount) {
            return false;
        }
        selectedPaths.add(path);
        return true;
    }
}
