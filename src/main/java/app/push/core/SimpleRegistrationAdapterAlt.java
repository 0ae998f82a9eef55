package app.push.core;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import mapping.MapUtils;

public final class SimpleRegistrationAdapterAlt implements ValueEncoder {
    /**
     * Static initializers run in textual order, so this exists before the block below.
     */
    public static final SimpleRegistrationAdapterAlt INSTANCE = new SimpleRegistrationAdapterAlt();

    // Builds the descriptor metadata; the result is not kept.
    static {
        MapUtils.build(MapUtils.entry(RegistrationTarget.class, new TypeAdapterFactory(1)));
    }

    // Only a null value gets past the type check, and it is rejected as well.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            // A second argument of another type fails this cast before the throw.
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
