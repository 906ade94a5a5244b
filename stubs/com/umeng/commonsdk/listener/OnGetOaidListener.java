package com.umeng.commonsdk.listener;

/**
 * Stand-in for Umeng's OAID callback (com.umeng.commonsdk), which no registry serves: what
 * UMConfigure.getOaid answers through.
 */
public interface OnGetOaidListener {

    void onGetOaid(String oaid);
}
