// Stand-in for the protobuf runtime's FieldAccessorTable.FieldAccessor, under the name the code calls.
package com.google.protobuf;

public interface M1_2 {
    Object a(W1_2 message);

    boolean b(W1_2 message);

    Object c(I1_2 builder);

    boolean d(I1_2 builder);

    void e(I1_2 builder, Object value);

    a_2 f();

    void k(I1_2 builder, Object value);

    a_2 m(I1_2 builder);
}
