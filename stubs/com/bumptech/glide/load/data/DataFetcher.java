// Stand-in for Glide's DataFetcher: fetches one model's data.
package com.bumptech.glide.load.data;

public interface DataFetcher<T> {
}
