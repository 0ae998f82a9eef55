/*
 * Holds a default code of zero; the static logger lookup result is not kept.
 */
package app.push.core;

import java.util.logging.Logger;

public abstract class RemoteLoggerBase {
    static {
        Logger.getLogger(RemoteLoggerBase.class.getName());
    }

    public static final int DEFAULT_CODE = 0;
}
