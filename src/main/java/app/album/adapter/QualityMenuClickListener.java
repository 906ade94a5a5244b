/*
 * Opens a bottom list popup with a single titled option and no row checked, built on the context
 * of the quality dialog's adapter. The popup can be dismissed by back press or an outside tap, and
 * has no blur, anchor view or custom animation.
 */
package app.album.adapter;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.widget.SmartDragLayout;

import app.media.AppConfig;
import popup.PopupOptions;

public final class QualityMenuClickListener implements View.OnClickListener {
    public final QualityDialogBinder host;

    public QualityMenuClickListener(QualityDialogBinder host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Context context = host.adapter.getContext();
        PopupOptions options = new PopupOptions();
        options.dismissOnBackPressed = Boolean.TRUE;
        options.blurBackground = Boolean.FALSE;
        options.anchorView = null;
        options.popupAnimation = null;
        options.dismissOnTouchOutside = Boolean.TRUE;
        options.moveUpToKeyboard = false;
        options.centerHorizontal = false;
        String title = "清晰度";
        String[] items = {"高清720P"};
        // With -1, no row is shown as checked.
        int checkItem = -1;
        AppConfig selectListener = new AppConfig(2);
        BottomListPopupView popupView = new BottomListPopupView(context);
        popupView.bottomPopupContainer = (SmartDragLayout) popupView.findViewById(2131362063);
        popupView.checkedPosition = checkItem;
        popupView.addInnerContent();
        popupView.title = title;
        popupView.data = items;
        popupView.checkedPosition = checkItem;
        // A new AppConfig receives the selection of the chosen row.
        popupView.selectListener = selectListener;
        popupView.popupInfo = options;
        popupView.show();
    }
}
