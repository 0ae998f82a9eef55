// Stand-in for the protobuf runtime's MessageReflection.MergeTarget, under the name the code calls.
package com.google.protobuf;

import java.io.IOException;

public interface o2_2 {
    o2_2 b(p1_2 field, Object value);

    void c(j_2 input, B1_2 registry, p1_2 field) throws IOException;

    void g(j_2 input, B1_2 registry, p1_2 field) throws IOException;

    void i(z1_2 registry, h1_2 descriptor, int number);

    int l();

    o2_2 r(p1_2 field, Object value);

    int u(p1_2 field);
}
