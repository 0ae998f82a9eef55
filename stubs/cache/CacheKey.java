// Stand-in for a pooled Glide key: its parts are cleared before it goes back to the pool.
package cache;

public final class CacheKey {
    public Object value;
    public Object extra;
}
