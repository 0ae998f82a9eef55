// Stand-in for Glide's local Uri fetchers (a merged class; kind picks the data type).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class a_2<T> implements e<T> {
    public final Uri uri;
    public final ContentResolver contentResolver;
    public final int kind;

    public a_2(Uri uri, ContentResolver contentResolver, int kind) {
        this.uri = uri;
        this.contentResolver = contentResolver;
        this.kind = kind;
    }
}
