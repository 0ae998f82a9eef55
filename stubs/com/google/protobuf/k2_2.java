// Stand-in for the protobuf runtime's Message.Builder, under the name the code calls.
package com.google.protobuf;

import java.io.IOException;

public interface k2_2 {
    /** Merges the fields read from {@code input} into this builder. */
    k2_2 c(j_2 input, B1_2 registry) throws IOException;
}
