// Stand-in for Glide's pool of reusable keys.
package pool;

public interface ObjectPool {
}
