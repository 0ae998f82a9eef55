// Stand-in for the protobuf runtime's UnknownFieldSet.Builder, under the names the code calls.
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class D2_2 {
    private final ByteArrayOutputStream fields = new ByteArrayOutputStream();

    /** Keeps the field that {@code tag} starts; false for an end-group tag, which ends the message. */
    public boolean k(int tag, j_2 input) throws IOException {
        int start = input.tagStart;
        if (!input.skipField(tag)) {
            return false;
        }
        fields.write(input.buffer, start, input.position - start);
        return true;
    }

    D2_2 merge(H2_2 set) {
        fields.write(set.fields, 0, set.fields.length);
        return this;
    }

    public H2_2 build() {
        return fields.size() == 0 ? H2_2.EMPTY : new H2_2(fields.toByteArray());
    }
}
