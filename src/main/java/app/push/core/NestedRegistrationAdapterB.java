package app.push.core;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import mapping.MapUtils;

public final class NestedRegistrationAdapterB implements ValueEncoder {
    /**
     * Static initializers run in textual order, so this instance exists before the block below
     * runs.
     */
    public static final NestedRegistrationAdapterB INSTANCE = new NestedRegistrationAdapterB();

    // Builds the descriptor metadata; the result is not kept.
    static {
        MapUtils.build(MapUtils.entry(RegistrationTarget.class, MapUtils.nest(MapUtils.entry(RegistrationTarget.class, MapUtils.nest(MapUtils.entry(RegistrationTarget.class, new TypeAdapterFactory(1)), 2)), 3)));
    }

    // Only a null value gets past the type check, and it is rejected as well.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            // This cast runs before the throw, so a second argument of another type fails with
            // ClassCastException.
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
