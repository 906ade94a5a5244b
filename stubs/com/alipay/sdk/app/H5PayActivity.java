package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's web payment screen (com.alipay.sdk.app), which no registry serves. No
 * payment is ever made through it; the app's code only finishes it and shows dialogs over it.
 */
public class H5PayActivity extends Activity {
}
