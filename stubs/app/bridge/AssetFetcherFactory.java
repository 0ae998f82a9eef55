// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory: makes the fetcher of an asset path.
package app.bridge;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.DataFetcher createAssetFetcher(AssetManager assetManager, String assetPath);
}
