/*
 * Returns one named argument of a Flutter method call, typed by the caller's target; result is not
 * touched.
 */
package com.tencent.trtcplugin.utils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;

public class CommonUtil {
    /** The call's argument under this key. */
    public static <T> T getParam(MethodCall call, Result result, String param) {
        return call.argument(param);
    }
}
