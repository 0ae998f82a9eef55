// Stand-in for Glide's DataFetcher: fetches one model's data (the fetching itself is Glide's).
package com.bumptech.glide.load.data;

public interface e<T> {
}
