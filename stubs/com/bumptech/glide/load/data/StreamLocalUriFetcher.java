// Stand-in for Glide's StreamLocalUriFetcher, merged with the other LocalUriFetcher subclasses (kind 1: an InputStream of a local Uri).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class StreamLocalUriFetcher implements DataFetcher<Object> {
    public final int kind;
    public final Uri uri;
    public final ContentResolver contentResolver;

    public StreamLocalUriFetcher(int kind, Uri uri, ContentResolver contentResolver) {
        this.kind = kind;
        this.uri = uri;
        this.contentResolver = contentResolver;
    }
}
