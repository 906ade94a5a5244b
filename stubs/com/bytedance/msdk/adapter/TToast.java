package com.bytedance.msdk.adapter;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the ByteDance ad SDK's test toast (com.bytedance.msdk), which no registry serves.
 */
public final class TToast {

    private TToast() {
    }

    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
