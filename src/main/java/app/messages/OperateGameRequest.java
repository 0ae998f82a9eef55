/*
 * Defines a message with two optional fields, a long value (field 1) and a name (field 2), whose
 * presence is tracked in bits 0x1 and 0x2 of bitField0_. Serialization, size, equality and hashing
 * look only at fields whose bit is set, plus the unknown-field set c. Size and hash are cached in
 * the inherited fields b and a. getName returns name as a String, decoding on demand. Builders
 * come from m or w, and parsing from PARSER.
 */
package app.messages;

import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.b2_2;
import com.google.protobuf.k2_2;

import java.io.Serializable;

public final class OperateGameRequest extends W1_2 {
    /**
     * Unlike the no-argument constructor, this one leaves memoizedIsInitialized at 0, which
     * isInitialized reads as false.
     */
    public OperateGameRequest(I1_2 builder) {
        super(builder);
    }

    public OperateGameRequest() {
        this.memoizedIsInitialized = (byte) -1;
        this.name = "";
    }

    public static final OperateGameRequest defaultInstance = new OperateGameRequest();

    @Override
    public final k2_2 toBuilder() {
        return this.m();
    }

    // Creates a builder attached to the given parent.
    @Override
    public final com.google.protobuf.a_2 w(
            app.bridge.ResponseBuilder parent) {
        OperateGameRequestBuilder builder = new OperateGameRequestBuilder(parent);
        builder.name = "";
        return builder;
    }

    public static final OperateGameRequestParser PARSER = new OperateGameRequestParser();

    // Writes the set fields, then the unknown fields.
    @Override
    public final void a(com.google.protobuf.k_2 output)
            throws java.io.IOException {
        // Fields are written in field-number order and only when present; getSerializedSize adds
        // up the same fields, so the two must change together.
        if ((this.bitField0_ & 0x00000001) == 0x00000001) {
            output.O(1, this.value);
        }
        if ((this.bitField0_ & 0x00000002) == 0x00000002) {
            W1_2.x(output, 2, this.name);
        }
        c.a(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.b;
        // A cached size other than -1 is returned without recomputing.
        if (size != -1) return size;

        size = 0;
        if ((this.bitField0_ & 0x00000001) == 0x00000001) {
            size += com.google.protobuf.k_2
                    .t(1, this.value);
        }

        if ((this.bitField0_ & 0x00000002) == 0x00000002) {
            size += W1_2.q(2, this.name);
        }
        size += c.getSerializedSize();
        this.b = size;
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OperateGameRequest)) {
            return super.equals(obj);
        }
        OperateGameRequest other = (OperateGameRequest) obj;

        // Presence must match before values are compared, so an unset value never takes part. Two
        // messages without field 1 are equal even if their stored value fields differ.
        if (((this.bitField0_ & 0x00000001) == 0x00000001) != ((other.bitField0_ & 0x00000001) == 0x00000001)) return false;
        if ((((this.bitField0_ & 0x00000001) == 0x00000001))) {
            if (this.value != other.value)
                return false;
        }

        if (hasName() != other.hasName()) return false;
        if (hasName()) {
            if (!getName()
                    .equals(other.getName()))
                return false;
        }

        if (!c.equals(other.c))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a hash that comes out 0 is recomputed on each call.
        int a = this.a;
        if (a != 0) return a;

        // Each present field mixes in its field number before its value. With value set, hash
        // becomes (37 × hash + 1) × 53 + b2_2.b(value), which keeps the contributions of fields 1
        // and 2 apart.
        int hash = RoomDescriptors.typeDescriptor.hashCode() + 779;
        if ((this.bitField0_ & 0x00000001) == 0x00000001) {
            hash = (37 * hash + 1) * 53 + b2_2.b(this.value);
        }

        if (hasName()) {
            hash = (37 * hash + 2) * 53 + getName().hashCode();
        }

        hash = (29 * hash) + c.hashCode();
        this.a = hash;
        return hash;
    }

    // Creates a builder holding a copy of this message.
    @Override
    public final OperateGameRequestBuilder m() {
        // The default instance has nothing to copy, so it skips the merge.
        if (this == defaultInstance) {
            return new OperateGameRequestBuilder();
        }
        OperateGameRequestBuilder builder = new OperateGameRequestBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final k2_2 newBuilderForType() {
        return defaultInstance.m();
    }

    @Override
    public final com.google.protobuf.a_2 k() {
        return defaultInstance.m();
    }

    @Override
    public final com.google.protobuf.c_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final H2_2 e() {
        return c;
    }

    // Returns the accessor table, set up for this message and its builder.
    @Override
    public final V1_2 u() {
        V1_2 t_accessortable = RoomDescriptors.typeAccessorTable;
        t_accessortable.c(
                OperateGameRequest.class, OperateGameRequestBuilder.class);
        return t_accessortable;
    }

    public byte memoizedIsInitialized;

    @Override
    public final boolean isInitialized() {
        // 1 and 0 are cached answers. Any other value, such as the -1 set by the no-argument
        // constructor, is replaced by 1, since no field is required.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        this.memoizedIsInitialized = 1;
        return true;
    }

    // Holds either a String or the raw bytes read from the wire.
    public volatile Serializable name;

    public String getName() {
        // Stored bytes are decoded with p on each call and swapped for the String only when bs.l()
        // is true; otherwise the bytes stay and later calls decode again. The volatile field makes
        // that swap visible to other threads.
        Serializable ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.i_2 bs =
                    (com.google.protobuf.i_2) ref;
            String s = bs.p();
            if (bs.l()) {
                this.name = s;
            }
            return s;
        }
    }

    public boolean hasName() {
        return ((this.bitField0_ & 0x00000002) == 0x00000002);
    }

    public long value;

    public int bitField0_;
}
