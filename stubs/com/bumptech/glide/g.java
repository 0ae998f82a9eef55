// Stand-in for an R8 helper placed in Glide's package: the values of an unboxed enum.
package com.bumptech.glide;

public final class g {
    /** The values of an enum of count constants, unboxed as ordinal + 1. */
    public static int[] c(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
