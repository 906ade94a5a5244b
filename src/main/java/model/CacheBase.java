package model;

/**
 * Extends CommonHelpers directly rather than ModelBase; registered in RegisteredTypes.
 */
public abstract class CacheBase extends com.bumptech.glide.CommonHelpers {
}
