// Stand-in for the Tencent RTC SDK's JNI bridge: the native libraries here are empty, so no string comes from native code.
package com.tencent.platformadapter;

public class TencentRTCJni {
    public static String getStringToC() {
        return "";
    }
}
