// Stand-in for the protobuf runtime's Internal helpers, under the names the code calls.
package com.google.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class b2_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    /** Hash of an int64 field value. */
    public static int b(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
