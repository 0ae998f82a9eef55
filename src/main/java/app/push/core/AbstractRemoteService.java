/*
 * Abstract binder stub base for push services, default flags zero.
 */
package app.push.core;

import binder.BaseStub;

public abstract class AbstractRemoteService extends BaseStub implements PushServiceInterface {
    public static final int DEFAULT_FLAGS = 0;
}
