// Stand-in for Dagger's InstanceFactory: a provider of one fixed instance.
package inject;

public final class FixedInstance {
    public final Object instance;

    public FixedInstance(Object instance) {
        this.instance = instance;
    }
}
