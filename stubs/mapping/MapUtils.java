// Stand-in for the encoder descriptors' property map builder: annotation metadata as nested maps.
package mapping;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
    /** One annotation type and its value. */
    public static Map<Class<?>, Object> entry(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    /** A property's metadata nested under its tag. */
    public static Map<Integer, Object> nest(Object metadata, int tag) {
        return Collections.singletonMap(tag, metadata);
    }

    /** The descriptor's finished, unmodifiable metadata. */
    public static Map<Object, Object> build(Map<?, ?> metadata) {
        return Collections.unmodifiableMap(new HashMap<>(metadata));
    }
}
