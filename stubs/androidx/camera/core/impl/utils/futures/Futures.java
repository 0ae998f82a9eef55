// Stand-in for CameraX's Futures: the timeout step of a future made with a time limit.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

public final class Futures {
    private Futures() {
    }

    /** The time is up: the result is [defaultValue], and the input future is cancelled when [cancelInput]. */
    public static void h(CallbackToFutureAdapter.Completer<Object> completer, Object defaultValue, boolean cancelInput, ListenableFuture<?> input) {
        completer.set(defaultValue);
        if (cancelInput) {
            input.cancel(true);
        }
    }
}
