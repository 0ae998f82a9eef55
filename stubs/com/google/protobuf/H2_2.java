// Stand-in for the protobuf runtime's UnknownFieldSet: the unknown fields kept as read, tags included, and written back as they were.
package com.google.protobuf;

import java.io.IOException;
import java.util.Arrays;

public final class H2_2 {
    static final H2_2 EMPTY = new H2_2(new byte[0]);

    final byte[] fields;

    H2_2(byte[] fields) {
        this.fields = fields;
    }

    public static D2_2 h() {
        return new D2_2();
    }

    public void a(k_2 output) throws IOException {
        output.raw(fields, 0, fields.length);
    }

    public int getSerializedSize() {
        return fields.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof H2_2 && Arrays.equals(fields, ((H2_2) other).fields);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(fields);
    }
}
