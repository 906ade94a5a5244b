/*
 * Click listener that ends the image picker activity with RESULT_CANCELED and no data, so the
 * caller's onActivityResult sees a cancellation.
 */
package imagepicker.ui;

import android.app.Activity;
import android.view.View;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

// 取消按钮点击监听器
public final class CancelClickListener implements View.OnClickListener {
    public final ImagePickerActivity activity;
    public CancelClickListener(ImagePickerActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {

        //设置执行结果
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
