// Stand-in for the protobuf runtime's AbstractMessage.Builder, under the names the code calls.
package com.google.protobuf;

public abstract class a_2 implements k2_2 {
    /** The error that build() throws for a message missing required fields. */
    public static RuntimeException t(c_2 message) {
        return new IllegalStateException("Message has required fields unset: " + message.getClass().getName());
    }
}
