// Stand-in for Glide's MultiModelLoaderFactory: the registry a factory asks for the loaders it builds on.
package app.bridge;

public class LoaderRegistry {
}
