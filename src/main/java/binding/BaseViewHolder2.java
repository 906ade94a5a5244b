package binding;

import java.util.HashMap;

/**
 * Layouts by root tag for the modules that own no binding layout (base and the download
 * library): their mappers look tags up here and find none.
 */
public abstract class BaseViewHolder2 {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
}
