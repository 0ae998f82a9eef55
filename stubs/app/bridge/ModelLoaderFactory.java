// Stand-in for Glide's ModelLoaderFactory: builds a model loader, asking the registry for the loaders it wraps.
package app.bridge;

public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}
