// Stand-in for Glide's UriLoader: loads content, file and android.resource Uris through its fetcher factory.
package app.bridge;

public class UriLoader implements Loader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
