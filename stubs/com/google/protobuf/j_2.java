// Stand-in for the protobuf runtime's CodedInputStream over a byte array, under the names the code calls.
package com.google.protobuf;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads protobuf wire data from one byte array with no limit on how deeply groups and messages
 * nest, unlike CodedInputStream, which throws once nesting passes its recursion limit (100 by
 * default).
 */
public final class j_2 {
    final byte[] buffer;
    int position;
    int tagStart;
    int lastTag;

    j_2(byte[] buffer) {
        this.buffer = buffer;
    }

    /** Reads a field tag; 0 at the end of the input. */
    public int q() throws IOException {
        tagStart = position;
        if (position == buffer.length) {
            return lastTag = 0;
        }
        lastTag = m();
        if ((lastTag >>> 3) == 0) {
            throw new d2_2("Message has a field numbered 0.");
        }
        return lastTag;
    }

    public int m() throws IOException {
        return (int) n();
    }

    public long n() throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            need(1);
            byte b = buffer[position++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new d2_2("Message has a varint longer than 10 bytes.");
    }

    public i_2 g() throws IOException {
        int length = m();
        need(length);
        return new i_2(Arrays.copyOfRange(buffer, position, position += length));
    }

    /**
     * This throws on bytes that are not valid UTF-8, as readStringRequireUtf8 does; the library's
     * readString instead decodes such bytes with replacement characters.
     */
    public String p() throws IOException {
        i_2 bytes = g();
        if (!bytes.l()) {
            throw new d2_2("Message has a string that is not valid UTF-8.");
        }
        return bytes.p();
    }

    /** Reads a group of field {@code field} into {@code builder}. */
    public void h(int field, k2_2 builder, B1_2 registry) throws IOException {
        builder.c(this, registry);
        if (lastTag != (field << 3 | 4)) {
            throw new d2_2("Message has an end-group tag that closes no open group.");
        }
    }

    /** Reads a length-delimited message into {@code builder}. */
    public void j(k2_2 builder, B1_2 registry) throws IOException {
        builder.c(new j_2(g().bytes), registry);
    }

    /** Skips the field that {@code tag} starts; false for an end-group tag. */
    boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                n();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(m());
                return true;
            case 3:
                int inner;
                do {
                    inner = q();
                } while (inner != 0 && skipField(inner));
                if (inner != (tag & ~7 | 4)) {
                    throw new d2_2("Message has an end-group tag that closes no open group.");
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new d2_2("Message has a field of unknown wire type.");
        }
    }

    private void skip(int length) throws d2_2 {
        need(length);
        position += length;
    }

    private void need(int length) throws d2_2 {
        if (length < 0 || buffer.length - position < length) {
            throw new d2_2("Message ends in the middle of a field: the input is truncated or a length is wrong.");
        }
    }
}
