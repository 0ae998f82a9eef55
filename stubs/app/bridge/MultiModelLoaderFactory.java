// Stand-in for Glide's MultiModelLoaderFactory: Glide's registry of loaders, which Glide hands to each factory.
package app.bridge;

public interface MultiModelLoaderFactory {
    <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass);
}
