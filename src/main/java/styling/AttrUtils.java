package styling;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.content.res.AppCompatResources;

/** Reads style attributes. */
public final class AttrUtils {

    private AttrUtils() {
    }

    /**
     * The colour state list at index of the styled attributes: a referenced colour resource when
     * there is one, else the attribute's own value; null when unset.
     */
    public static ColorStateList readAttr(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resId = attributes.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }
}
