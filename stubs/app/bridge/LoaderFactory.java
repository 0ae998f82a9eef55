// Stand-in for Glide's ModelLoaderFactory: builds a loader when Glide's registry asks for one.
package app.bridge;

public interface LoaderFactory {
    Loader createFactory(LoaderRegistry factory);
}
