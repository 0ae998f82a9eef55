// Stand-in for Glide's ModelLoader: turns a model into a data fetcher (the fetching itself is Glide's).
package app.bridge;

public interface ModelLoader<Model, Data> {
}
