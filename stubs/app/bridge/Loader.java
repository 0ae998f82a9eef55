// Stand-in for Glide's ModelLoader: turns a model into data through a fetcher.
package app.bridge;

public interface Loader {
}
