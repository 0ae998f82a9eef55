// R8 outline helpers of the app's own code (this name exists in no androidx artifact).
package androidx.camera.camera2.internal;

public final class a_2 {
    public static StringBuilder w(String s) {
        return new StringBuilder(s);
    }

    public static String n(String a, String b, StringBuilder builder) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
