package model;

/**
 * Parent of ProcessorBase; extends d_2 directly and is registered separately.
 */
public abstract class ResourceBase extends com.bumptech.glide.d_2 {
}
