/*
 * Contract for loaders: canHandle filters models, and buildLoadData may return null.
 */
package app.loader;

public interface ModelLoader {
    boolean canHandle(Object model);

    LoadData buildLoadData(Object model, int i, int i2, com.bumptech.glide.load.Options options);
}
