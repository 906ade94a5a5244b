package model;

/**
 * Extends d_2 directly rather than ModelBase; registered in RegisteredTypes.
 */
public abstract class CacheBase extends com.bumptech.glide.d_2 {
}
