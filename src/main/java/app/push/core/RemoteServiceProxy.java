/*
 * Binder proxy implementing the push service interface, passing all constructor arguments
 * unchanged to its base.
 */
package app.push.core;

import android.os.IBinder;

import binder.BaseProxy;

public final class RemoteServiceProxy extends BaseProxy implements PushServiceInterface {
    public RemoteServiceProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
