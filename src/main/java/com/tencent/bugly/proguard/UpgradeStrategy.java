package com.tencent.bugly.proguard;

/**
 * An upgrade strategy as the upgrade dialog reads it: the new APK (k; its b is the MD5 the file
 * must have), the ids its install event is recorded with (j, r, u) and the upgrade type l (2: a
 * forced upgrade, whose dialog stays open).
 */
public final class UpgradeStrategy {
    public final Apk k = new Apk();
    public String j;
    public String r;
    public String u;
    public int l;

    /** The APK of the strategy. */
    public static final class Apk {
        /** The MD5 (hex) of the APK. */
        public String b;
    }
}
