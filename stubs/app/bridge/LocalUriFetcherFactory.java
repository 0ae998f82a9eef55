// Stand-in for Glide's UriLoader.LocalUriFetcherFactory: makes the fetcher of a local Uri.
package app.bridge;

import android.net.Uri;

public interface LocalUriFetcherFactory<Data> {
    com.bumptech.glide.load.data.e<Data> build(Uri uri);
}
