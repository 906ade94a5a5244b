package com.aliyun.private_service;

import android.content.Context;

/**
 * Stand-in for the Aliyun player's private service (com.aliyun.private_service), which no registry
 * serves: only what this app calls. The real one hands the player engine the app's encrypted config
 * file; the stand-in engine has no use for it, so the file is neither read nor decoded.
 */
public final class PrivateService {

    private PrivateService() {
    }

    public static void initService(Context context, String encryptedFilePath) {
    }
}
