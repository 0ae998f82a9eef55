// Stand-in for the protobuf runtime's TextFormat byte sequence, under the name the code calls.
package com.google.protobuf;

public interface z2_2 {
    int size();

    byte byteAt(int index);
}
