// Stand-in for the protobuf runtime's InvalidProtocolBufferException, under the names the code calls.
package com.google.protobuf;

import java.io.IOException;

public class d2_2 extends IOException {
    /** The message as far as it was read. */
    public W1_2 a;

    public d2_2(String message) {
        super(message);
    }

    public d2_2(IOException cause) {
        super(cause.getMessage(), cause);
    }

    /** The I/O error that this one wraps, or this one. */
    public IOException c() {
        return getCause() instanceof IOException ? (IOException) getCause() : this;
    }
}
