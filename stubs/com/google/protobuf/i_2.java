// Stand-in for the protobuf runtime's ByteString, under the names the code calls.
package com.google.protobuf;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.util.Arrays;

public final class i_2 implements Serializable {
    /** The empty byte string. */
    public static final i_2 c = new i_2(new byte[0]);

    final byte[] bytes;

    /** Wraps {@code bytes} without copying them. */
    public i_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }

    public int size() {
        return bytes.length;
    }

    public byte c(int index) {
        return bytes[index];
    }

    /** The bytes decoded as UTF-8. */
    public String p() {
        return new String(bytes, b2_2.a);
    }

    /** Whether the bytes are valid UTF-8. */
    public boolean l() {
        try {
            b2_2.a.newDecoder().decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && Arrays.equals(bytes, ((i_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
