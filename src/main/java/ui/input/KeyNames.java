/*
 * Static lookup holding a single entry: key 0 maps to "_all".
 */
package ui.input;

import android.util.SparseArray;

public abstract class KeyNames {

	public static final SparseArray names = new SparseArray(2);
	
	static {
		names.put((byte)0, "_all");
	}
}
