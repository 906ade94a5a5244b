/*
 * Single-method factory that turns a LoaderRequest into a ModelLoader.
 */
package app.loader;

public interface ModelLoaderFactory {
    ModelLoader build(LoaderRequest loaderRequest);
}
