// Stand-in for the protobuf runtime's BuilderParent, under the name the code calls.
package com.google.protobuf;

public interface J1_2 {
    /** Tells the parent that a child builder changed. */
    void call();
}
