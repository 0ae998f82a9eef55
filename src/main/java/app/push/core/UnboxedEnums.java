// R8 helper of the app's own code (R8 had put it in Glide's package): the values of an unboxed enum.
package app.push.core;

public final class UnboxedEnums {
    /** The values of an enum of count constants, unboxed as ordinal + 1. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
