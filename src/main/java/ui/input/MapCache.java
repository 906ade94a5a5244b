/*
 * Shared static HashMap, created empty with an initial capacity of zero.
 */
package ui.input;

import java.util.HashMap;

public abstract class MapCache {
	
	public static final HashMap entries = new HashMap(0);
}
