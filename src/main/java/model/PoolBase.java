package model;

/**
 * Extends d_2 directly rather than ModelBase; registered in RegisteredTypes.
 */
public abstract class PoolBase extends com.bumptech.glide.d_2 {
}
