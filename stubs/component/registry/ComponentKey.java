// Stand-in for the key class under which ComponentRegistry files its providers.
package component.registry;

public final class ComponentKey {
}
