package app.util4;

import android.text.TextUtils;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.Charset;

/**
 * Holds static file helpers only; being abstract, it is never instantiated directly.
 */
public abstract class FileUtils2 {

    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        // size constants are computed here, but the results are not kept
        BigInteger oneKb = BigInteger.valueOf(1024L);
        oneKb.multiply(oneKb.multiply(oneKb.multiply(oneKb.multiply(oneKb.multiply(oneKb)))));
        oneKb.multiply(BigInteger.valueOf(1024L).multiply(BigInteger.valueOf(1152921504606846976L)));
        Charset.forName("UTF-8");
    }

    /**
     * Recursively delete a folder and all its content.
     *
     * @param file Folder or file to delete
     * @return true on success false on failure
     */
    public static boolean deleteRecursively(File file) {
        File[] files = file.listFiles();

        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else {
                    child.delete();
                }
            }
        }

        return file.delete();
    }
    /**
     * Does nothing for a null or empty name.
     */
    public static void deleteLater(String dirname)
    {
    	if(TextUtils.isEmpty(dirname)) return;
    	File file = new File(dirname);
    	// The new name is the absolute path with the current milliseconds appended, e.g. "/a/b"
    	// becomes "/a/b" followed by the digits. After the rename the original path is free again.
    	File deleted = new File(file.getAbsolutePath()+System.currentTimeMillis());
    	file.renameTo(deleted);
    	// If the rename fails, usually no renamed entry exists and the original is left in place.
    	if(deleted.exists())
        {
	        if (deleted.isDirectory()) {
	            deleteRecursively(deleted);
	        } else {
	        	deleted.delete();
	        }
        }
    }
}
