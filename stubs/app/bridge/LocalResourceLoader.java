// Stand-in for Glide's ResourceLoader: turns a resource id into its android.resource Uri for the Uri loader.
package app.bridge;

import android.content.res.Resources;

public class LocalResourceLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;

    public LocalResourceLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
