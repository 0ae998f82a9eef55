/*
 * Binder interface for the push service with no methods of its own.
 */
package app.push.core;

import android.os.IInterface;

public interface PushServiceInterface extends IInterface {
}
