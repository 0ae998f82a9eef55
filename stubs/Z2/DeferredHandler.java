// Stand-in for the components library's Deferred handler.
package Z2;

public interface DeferredHandler {
  void handle(A3.b_2 provider);
}
