// Stand-in for the components library's Deferred: runs each handler once its instance is available.
package Z2;

public interface p_2 {
  void a(DeferredHandler handler);
}
