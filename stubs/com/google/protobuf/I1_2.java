// Stand-in for the protobuf runtime's GeneratedMessageV3.Builder, under the names the code calls.
package com.google.protobuf;

import java.io.IOException;

public abstract class I1_2 extends a_2 {
    private final J1_2 parent;
    /** The unknown fields. */
    public H2_2 d = H2_2.EMPTY;

    protected I1_2(J1_2 parent) {
        this.parent = parent;
    }

    /** Called when a message was built from this builder. */
    protected void E() {
    }

    /** Called when a field changed. */
    public void F() {
        if (parent != null) {
            parent.call();
        }
    }

    /** Merges {@code unknownFields} into this builder's. */
    protected void C(H2_2 unknownFields) {
        d = H2_2.h().merge(d).merge(unknownFields).build();
        F();
    }

    /** Sets a field by descriptor; the descriptors carry no fields, so there is none to set. */
    protected void x(p1_2 field, Object value) {
        throw new UnsupportedOperationException("No field " + field.b.f + " in " + getClass().getName());
    }

    /** Adds to a repeated field by descriptor; as {@link #x}. */
    protected void G(p1_2 field, Object value) {
        x(field, value);
    }

    /** A new builder holding what this one holds. */
    protected I1_2 y() {
        I1_2 copy = (I1_2) ((W1_2) getDefaultInstanceForType()).newBuilderForType();
        copy.o(j());
        return copy;
    }

    /** Merges a message of another type: there is no schema to merge it by. */
    public a_2 o(c_2 other) {
        throw new IllegalArgumentException("Only a message of the builder's own type can be merged: " + other.getClass().getName());
    }

    public abstract V1_2 B();

    public abstract l2_2 build();

    public abstract l2_2 buildPartial();

    public abstract h1_2 d();

    public abstract c_2 getDefaultInstanceForType();

    public abstract a_2 h(p1_2 field, Object value);

    public abstract c_2 i();

    public abstract boolean isInitialized();

    public abstract c_2 j();

    public abstract a_2 p_4(j_2 input, B1_2 registry) throws IOException;

    public abstract a_2 q(c_2 other);

    public abstract a_2 r(H2_2 unknownFields);

    public abstract a_2 u(p1_2 field, Object value);

    public abstract a_2 w(H2_2 unknownFields);
}
