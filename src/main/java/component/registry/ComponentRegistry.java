package component.registry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ComponentRegistry {

  public static ComponentRegistry instance;

  public final HashMap components = new HashMap();

  /**
   * An empty set leaves the map empty; with several holders, set iteration order decides which
   * survives.
   */
  public ComponentRegistry(Set holders) {
    Iterator it = holders.iterator();
    while (it.hasNext()) {
      ComponentHolder holder = (ComponentHolder) it.next();
      // every holder is stored under the same key, so the last one wins
      components.put(ComponentKey.class, holder.dependency);
    }
  }

  public ComponentRegistry() {}
}
