/*
 * Click listener that finishes the preview activity without setting a result, so the caller
 * receives the default RESULT_CANCELED.
 */
package imagepicker.ui;

import android.view.View;

import com.lcw.library.imagepicker.activity.ImagePreActivity;

public final class  PreviewBackListener implements View.OnClickListener {
    public final ImagePreActivity activity;
    public  PreviewBackListener(ImagePreActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
