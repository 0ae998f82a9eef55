// Stand-in for the protobuf runtime's CodedOutputStream into a byte array, under the names the code calls.
package com.google.protobuf;

import java.io.IOException;

public final class k_2 {
    private final byte[] buffer;
    private final int limit;
    /** Bytes written so far. */
    public int e;

    public k_2(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
    }

    public void H(int field, int value) throws IOException {
        M(field, 0);
        varint(value);
    }

    public void M(int field, int wireType) throws IOException {
        varint((field << 3 | wireType) & 0xFFFFFFFFL);
    }

    /** Writes {@code bytes} with their length in front. */
    public void D(i_2 bytes) throws IOException {
        varint(bytes.size());
        raw(bytes.bytes, 0, bytes.size());
    }

    public void O(int field, long value) throws IOException {
        M(field, 0);
        varint(value);
    }

    public static int r(int field, int value) {
        return x(field) + varintSize(value);
    }

    public static int x(int field) {
        return y(field << 3);
    }

    public static int y(int value) {
        return varintSize(value & 0xFFFFFFFFL);
    }

    public static int t(int field, long value) {
        return x(field) + varintSize(value);
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private void varint(long value) throws IOException {
        byte[] out = new byte[10];
        int length = 0;
        while ((value & ~0x7FL) != 0) {
            out[length++] = (byte) (value | 0x80);
            value >>>= 7;
        }
        out[length++] = (byte) value;
        raw(out, 0, length);
    }

    void raw(byte[] bytes, int offset, int length) throws IOException {
        // Running out of room throws a plain IOException here, whereas CodedOutputStream throws
        // its OutOfSpaceException subclass, so a catch for that subclass never sees this error.
        if (limit - e < length) {
            throw new IOException("No room left in the output array.");
        }
        System.arraycopy(bytes, offset, buffer, e, length);
        e += length;
    }
}
