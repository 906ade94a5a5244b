/*
 * Creates one shared MediaHelper at class load and sets MediaHelper.mmkv to the default MMKV
 * instance.
 */
package app.store2;

import app.util3.MediaHelper;

import com.tencent.mmkv.MMKV;

public abstract class StorageHolder {

	public static final MediaHelper store;

	static {
		MediaHelper helper = new MediaHelper(4);
		MediaHelper.mmkv = MMKV.defaultMMKV();
		store = helper;
	}
}
