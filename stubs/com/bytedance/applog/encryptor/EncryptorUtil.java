package com.bytedance.applog.encryptor;

import java.util.Arrays;

/**
 * Stand-in for the ByteDance app log's encryptor (com.bytedance.applog), which no registry serves.
 * Its native cipher is not there, so the first length bytes are returned as they are.
 */
public final class EncryptorUtil {

    private EncryptorUtil() {
    }

    public static byte[] a(int length, byte[] data) {
        return data == null ? null : Arrays.copyOf(data, length);
    }
}
