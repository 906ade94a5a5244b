package model;

/**
 * Parent of ProcessorBase; extends CommonHelpers directly and is registered separately.
 */
public abstract class ResourceBase extends com.bumptech.glide.CommonHelpers {
}
