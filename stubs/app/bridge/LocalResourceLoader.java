// Stand-in for Glide's ResourceLoader: turns a resource id into its android.resource Uri for the Uri loader.
package app.bridge;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class LocalResourceLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;
    /** As Glide's AssetUriLoader (one merged class): the assets and the factory of their fetchers. */
    public final AssetManager assetManager;
    public final AssetFetcherFactory fetcherFactory;

    public LocalResourceLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
        this.assetManager = null;
        this.fetcherFactory = null;
    }

    public LocalResourceLoader(AssetManager assetManager, AssetFetcherFactory fetcherFactory) {
        this.resources = null;
        this.uriLoader = null;
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }
}
