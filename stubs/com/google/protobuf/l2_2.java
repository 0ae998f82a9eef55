// Stand-in for the protobuf runtime's MessageLite, under the name the code calls.
package com.google.protobuf;

public interface l2_2 {
    k2_2 toBuilder();
}
