// Stand-in for Dagger's InstanceFactory: hands out the one instance it was made with.
package inject;

public final class FixedInstance {
    public final Object instance;

    public FixedInstance(Object instance) {
        this.instance = instance;
    }
}
