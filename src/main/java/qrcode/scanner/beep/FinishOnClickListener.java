/*
 * Click listener that finishes the scanner activity it holds whenever its view is clicked.
 */
package qrcode.scanner.beep;

import android.view.View;

import com.example.qrcode.ScannerActivity;

public final class FinishOnClickListener implements View.OnClickListener {

    public final ScannerActivity activity;

    public FinishOnClickListener(ScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
