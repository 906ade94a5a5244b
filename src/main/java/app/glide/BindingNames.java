/*
 * Maps binding ids 0 through 17 to field names in one static SparseArray that is filled once when
 * the class loads. Id 0 maps to "_all", and the remaining ids follow the names in sorted order.
 */
package app.glide;

import android.util.SparseArray;

public abstract class BindingNames {
    /**
     * The capacity of 18 equals the number of entries the static block puts, so the array does not
     * grow while it fills.
     */
    public static final SparseArray bindingNames = new SparseArray<>(18);

    static {
        bindingNames.put(0, "_all");
        bindingNames.put(1, "activity");
        bindingNames.put(2, "avatar");
        bindingNames.put(3, "blurred");
        bindingNames.put(4, "countText");
        bindingNames.put(5, "order");
        bindingNames.put(6, "orderArrow");
        bindingNames.put(7, "remark");
        bindingNames.put(8, "sex");
        bindingNames.put(9, "signature");
        bindingNames.put(10, "status");
        bindingNames.put(11, "statusArrow");
        bindingNames.put(12, "typeLabel");
        bindingNames.put(13, "userBean");
        bindingNames.put(14, "userInfoBean");
        bindingNames.put(15, "user_nickname");
        bindingNames.put(16, "versionName");
        bindingNames.put(17, "viewModel");
    }
}
