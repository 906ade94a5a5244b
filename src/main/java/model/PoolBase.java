package model;

/**
 * Extends CommonHelpers directly rather than ModelBase; registered in RegisteredTypes.
 */
public abstract class PoolBase extends com.bumptech.glide.CommonHelpers {
}
