/*
 * Static debug switch and a version code fixed at class load.
 */
package app.oaid;

public abstract class BuildFlags {
    public static boolean enabled = false;
    public static int version = 6100090;

    static {
        // The first digit of 6100090 is '6', which is at least '4', so version always ends up as
        // 16099689.
        if (String.valueOf(6100090).charAt(0) >= '4') {
            version = 16099689;
        } else {
            version = 6100090;
        }
    }
}
