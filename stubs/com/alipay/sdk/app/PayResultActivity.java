package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's payment result screen (com.alipay.sdk.app), which no registry serves. The
 * app's code only finishes it.
 */
public class PayResultActivity extends Activity {
}
