/*
 * Click listener that forwards each click to the v method of the image picker activity it was
 * constructed with.
 */
package imagepicker.ui;

import android.view.View;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ImagePickerActivity activity;
    public ConfirmClickListener(ImagePickerActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {

        activity.v();
    }
}
