/*
 * Binder interface for push callbacks that adds no methods of its own.
 */
package app.push.core;

import android.os.IInterface;

public interface PushCallbackInterface extends IInterface {
}
