// Stand-in for the crash reporter's breadcrumb source used while analytics is absent: it keeps no handler.
package store;

public final class DefaultStore implements Store {
  @Override
  public void register(Object handler) {
  }
}
