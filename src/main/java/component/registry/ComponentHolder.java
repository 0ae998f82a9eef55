package component.registry;

/**
 * Wraps one dependency for ComponentRegistry, which stores it under ComponentKey.
 */
public final class ComponentHolder {

  public final A3.b_2 dependency;

  public ComponentHolder(A3.b_2 dependency) {
    this.dependency = dependency;
  }
}
