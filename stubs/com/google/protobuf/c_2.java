// Stand-in for the protobuf runtime's Message, under the name the code calls.
package com.google.protobuf;

public interface c_2 extends l2_2 {
}
