/*
 * Empty abstract class extending CommonHelpers, parent of AssetBase, ConfigBase and similar bases.
 */
package model;

public abstract class ModelBase extends com.bumptech.glide.CommonHelpers {
}
