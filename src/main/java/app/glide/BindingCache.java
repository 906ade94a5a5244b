/*
 * Holds one static HashMap, created empty with an initial capacity of zero, for shared use.
 */
package app.glide;

import java.util.HashMap;

public abstract class BindingCache {

    public static final HashMap cache = new HashMap(0);
}
