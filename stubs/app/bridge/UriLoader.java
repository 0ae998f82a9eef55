// Stand-in for Glide's UriLoader: loads local Uris through the fetchers its factory makes.
package app.bridge;

public final class UriLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final LocalUriFetcherFactory<Data> factory;

    public UriLoader(LocalUriFetcherFactory<Data> factory) {
        this.factory = factory;
    }
}
