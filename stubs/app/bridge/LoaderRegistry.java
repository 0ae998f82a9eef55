// Stand-in for Glide's MultiModelLoaderFactory: the registry a factory asks for the loaders it builds on.
package app.bridge;

public abstract class LoaderRegistry {
    /** The loader Glide's registry has for this model and data class. */
    public abstract Loader build(Class modelClass, Class dataClass);
}
