// Stand-in for Glide's asset path fetchers (a merged class; kind picks the data type).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class j_2<T> implements e<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    public final int kind;

    public j_2(AssetManager assetManager, String assetPath, int kind) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
        this.kind = kind;
    }
}
