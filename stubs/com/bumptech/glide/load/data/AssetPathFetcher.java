// Stand-in for Glide's AssetPathFetcher and its subclasses (a merged class; kind picks the data type).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class AssetPathFetcher<T> implements DataFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;

    public AssetPathFetcher(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }
}
