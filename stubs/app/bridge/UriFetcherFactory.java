// Stand-in for Glide's UriLoader.LocalUriFetcherFactory: the fetcher of a local Uri's data.
package app.bridge;

import android.net.Uri;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.DataFetcher createUriFetcher(Uri uri);
}
