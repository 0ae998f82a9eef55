// Stand-in for the protobuf runtime's AbstractParser, under the names the code calls.
package com.google.protobuf;

public abstract class d_2<T> {
    /** Reads a message from {@code input}; on error the exception carries what was read. */
    public abstract Object a(j_2 input, B1_2 registry) throws d2_2;

    /** Parses a whole message from {@code data}. */
    @SuppressWarnings("unchecked")
    public T parseFrom(byte[] data) throws d2_2 {
        j_2 input = new j_2(data);
        T message = (T) a(input, new B1_2());
        if (input.lastTag != 0) {
            throw new d2_2("Message has an end-group tag that closes no open group.");
        }
        return message;
    }
}
