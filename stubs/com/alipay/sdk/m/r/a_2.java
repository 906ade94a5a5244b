package com.alipay.sdk.m.r;

/**
 * Stand-in for the Alipay SDK's action types (com.alipay.sdk.m.r), which no registry serves. An
 * action is written like update('tid','g','e'); only "update", which stores values, is known,
 * and every other name is None.
 */
public enum a_2 {
    None("none"),
    Update("update");

    private final String name;

    a_2(String name) {
        this.name = name;
    }

    /** The type named before the '(' of action, or None. */
    public static a_2 a(String action) {
        if (action == null) {
            return None;
        }
        int open = action.indexOf('(');
        String name = (open == -1 ? action : action.substring(0, open)).trim();
        for (a_2 type : values()) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return None;
    }
}
