/*
 * Holds the one Provider that ComponentRegistry reads when building its map.
 */
package component.registry;

import com.google.firebase.inject.Provider;

public final class ComponentHolder {

  public final Provider dependency;

  public ComponentHolder(Provider dependency) {
    this.dependency = dependency;
  }
}
