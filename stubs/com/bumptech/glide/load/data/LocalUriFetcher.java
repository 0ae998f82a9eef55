// Stand-in for Glide's LocalUriFetcher and its subclasses (a merged class; kind picks the data type).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class LocalUriFetcher<T> implements DataFetcher<T> {
    public final Uri uri;
    public final ContentResolver contentResolver;
    public final int kind;

    public LocalUriFetcher(Uri uri, ContentResolver contentResolver, int kind) {
        this.uri = uri;
        this.contentResolver = contentResolver;
        this.kind = kind;
    }
}
