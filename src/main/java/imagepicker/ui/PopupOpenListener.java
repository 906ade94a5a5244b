/*
 * Click listener that acts only when the activity's l is set. It lowers the whole window's alpha
 * to 0.7 and shows l as a drop-down below n with no offset; with l null the click does nothing.
 */
package imagepicker.ui;

import android.view.View;
import android.view.WindowManager;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

// 调暗窗口并显示下拉弹框
public final class PopupOpenListener implements View.OnClickListener {
    public final ImagePickerActivity activity;
    public PopupOpenListener(ImagePickerActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {

        if (activity.l != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.7f;
            activity.getWindow().setAttributes(lp);
            activity.l.showAsDropDown(activity.n, 0, 0);
        }
    }
}
