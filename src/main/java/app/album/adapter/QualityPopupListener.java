/*
 * On click, builds a bottom list popup in the provider's context with one option string and a
 * title, sets its fields and options directly, then calls m on it.
 */
package app.album.adapter;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.widget.SmartDragLayout;

import popup.PopupOptions;

public final class QualityPopupListener implements View.OnClickListener {
    public final QualityListBinder binder;

    public QualityPopupListener(QualityListBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        AlbumDetailCardProvider fragment = this.binder.provider;
        Context context = fragment.getContext();

        PopupOptions popupOptions = new PopupOptions();
        // A back press dismisses the popup and a touch outside does not, autoDismiss is on, and no
        // anchor view or animation is set.
        popupOptions.dismissOnBackPressed = true;
        popupOptions.dismissOnTouchOutside = false;
        popupOptions.anchorView = null;
        popupOptions.popupAnimation = null;
        popupOptions.autoDismiss = true;
        popupOptions.hasStatusBar = false;
        popupOptions.moveUpToKeyboard = false;

        String[] options = new String[1];
        options[0] = "高清720P";

        com.tencent.smtt.sdk.c listener = new com.tencent.smtt.sdk.c();

        BottomListPopupView popup = new BottomListPopupView(context);
        popup.r = (SmartDragLayout) popup.findViewById(2131362063);
        popup.A = -1;
        popup.n();
        popup.x = "清晰度";
        popup.y = options;
        popup.A = -1;
        popup.z = listener;
        popup.a = popupOptions;

        // Every field, including the options in a, is assigned before m is called.
        popup.m();
    }
}
