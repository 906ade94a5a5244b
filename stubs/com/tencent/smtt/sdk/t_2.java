package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 web view client (com.tencent.smtt.sdk), which no registry serves. The X5
 * web view stand-in renders with the system view, so its client is the system one.
 */
public class t_2 extends android.webkit.WebViewClient {
}
