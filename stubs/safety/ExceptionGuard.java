// Stand-in for the analytics SDK's crash shield: a class whose code threw is disabled from then on.
package safety;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ExceptionGuard {
    private static final Set<Object> disabled = Collections.synchronizedSet(new HashSet<>());

    public static boolean isDisabled(Object owner) {
        return disabled.contains(owner);
    }

    public static void handle(Object owner, Throwable throwable) {
        disabled.add(owner);
        Log.w("ExceptionGuard", "Disabled " + owner, throwable);
    }
}
