/*
 * A static SparseArray, filled once when the class loads, maps each data-binding variable id to
 * its name. Ids run from 0 to 16, with _all at 0 and the other names in alphabetical order.
 */
package com.jaldavan.user;

import android.util.SparseArray;

// 数据绑定变量 ID 到变量名的映射
public abstract class BindingVariableNames {

  /**
   * Initial capacity 17 equals the number of entries, one for each id.
   */
  public static final SparseArray<String> variableNames = new SparseArray<>(17);
  static {
    variableNames.put(0, "_all");
    variableNames.put(1, "activity");
    variableNames.put(2, "avatar");
    variableNames.put(3, "countText");
    variableNames.put(4, "order");
    variableNames.put(5, "orderArrow");
    variableNames.put(6, "remark");
    variableNames.put(7, "sex");
    variableNames.put(8, "signature");
    variableNames.put(9, "status");
    variableNames.put(10, "statusArrow");
    variableNames.put(11, "typeLabel");
    variableNames.put(12, "userBean");
    variableNames.put(13, "userInfoBean");
    variableNames.put(14, "user_nickname");
    variableNames.put(15, "versionName");
    variableNames.put(16, "viewModel");
  }
}
