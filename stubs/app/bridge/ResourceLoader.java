// Stand-in for Glide's AssetUriLoader and ResourceLoader (one merged class): loads from assets or from resources.
package app.bridge;

import android.content.res.AssetManager;
import android.content.res.Resources;

public final class ResourceLoader<Model, Data> implements ModelLoader<Model, Data> {
    /** The AssetManager or the Resources that models are read from. */
    public final Object source;
    /** The AssetFetcherFactory, or the Uri loader that a resource's Uri goes on to. */
    public final Object delegate;

    public ResourceLoader(AssetManager assetManager, AssetFetcherFactory<Data> fetcherFactory) {
        this.source = assetManager;
        this.delegate = fetcherFactory;
    }

    public ResourceLoader(Resources resources, ModelLoader<?, Data> uriLoader) {
        this.source = resources;
        this.delegate = uriLoader;
    }
}
