/*
 * Click listener that finishes the preview activity with RESULT_OK and a new, empty Intent, so the
 * result carries the OK code and no extras.
 */
package imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lcw.library.imagepicker.activity.ImagePreActivity;

public final class PreviewConfirmListener implements View.OnClickListener {
    public final ImagePreActivity activity;
    public PreviewConfirmListener(ImagePreActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        //设置执行结果
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
