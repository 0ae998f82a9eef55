// Stand-in for the crash reporter's breadcrumb source: handlers registered here receive breadcrumbs.
package store;

public interface Store {
  void register(Object handler);
}
