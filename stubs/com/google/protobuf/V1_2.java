// Stand-in for the protobuf runtime's FieldAccessorTable; with no schema to read it reflects over nothing.
package com.google.protobuf;

public final class V1_2 {
    public V1_2(h1_2 descriptor, String[] camelCaseNames) {
    }

    /** Ties the table to the message and builder classes. */
    public V1_2 c(Class<?> messageClass, Class<?> builderClass) {
        return this;
    }
}
