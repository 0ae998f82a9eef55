package app.push.core;

/**
 * One property tag of a registration descriptor.
 */
public final class TypeAdapterFactory {
    public final int tag;

    public TypeAdapterFactory(int tag) {
        this.tag = tag;
    }
}
