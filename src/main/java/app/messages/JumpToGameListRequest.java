/*
 * JumpToGameListRequest has four optional fields: name and label, each held as a String or as raw
 * bytes, and startTime and endTime as longs. Bits 0x1, 0x2, 0x4 and 0x8 of bitField0_ mark fields
 * 1 to 4 as present. Writing, sizing, equality and hashing all test these bits, so a field counts
 * only when its bit is set. The hash and the size are cached in a and b after the first
 * computation.
 */
package app.messages;

import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.b2_2;
import com.google.protobuf.k2_2;

import java.io.Serializable;

public final class JumpToGameListRequest extends W1_2 {
    /**
     * Empty name and label with no presence bits set. -1 makes isInitialized compute on its first
     * call.
     */
    public JumpToGameListRequest() {
        this.memoizedIsInitialized = (byte) -1;
        this.name_ = "";
        this.label_ = "";
    }

    public JumpToGameListRequest(I1_2 builder) {
        super(builder);
    }

    public static final JumpToGameListRequest defaultInstance = new JumpToGameListRequest();

    // Holds either a String or the raw bytes read from the wire.
    public volatile Serializable name_;

    /**
     * Decoding is lazy: byte content is turned into a String by p(). The String replaces the bytes
     * only when l() is true; otherwise each call decodes again. Because name_ is volatile, other
     * threads see the swapped String.
     */
    public String getName() {
        Serializable ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.i_2 bs =
                    (com.google.protobuf.i_2) ref;
            String s = bs.p();
            if (bs.l()) {
                this.name_ = s;
            }
            return s;
        }
    }

    public long startTime_;

    public boolean hasStartTime() {
        // The presence bit separates an explicit startTime of 0 from an unset one, which the long
        // value alone cannot do.
        return ((this.bitField0_ & 0x00000002) == 0x00000002);
    }

    public long endTime_;

    public boolean hasEndTime() {
        return ((this.bitField0_ & 0x00000004) == 0x00000004);
    }

    // Returns the accessor table, set up for this message and its builder.
    @Override
    public final V1_2 u() {
        V1_2 t_accessortable = RoomDescriptors.codeAccessorTable;
        // The table is shared through RoomDescriptors. c runs on it with this class and its
        // builder class on every call, before it is returned.
        t_accessortable.c(
                JumpToGameListRequest.class, JumpToGameListRequestBuilder.class);
        return t_accessortable;
    }

    public byte memoizedIsInitialized;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Any value other than 1 or 0, such as the constructor's -1, becomes 1; no field is
        // required.
        this.memoizedIsInitialized = 1;
        return true;
    }

    // Writes the set fields, then the unknown fields.
    @Override
    public final void a(com.google.protobuf.k_2 output)
            throws java.io.IOException {
        // Fields are written in field-number order 1 to 4, then c. getSerializedSize tests the
        // same bits, so the size matches what is written.
        if ((this.bitField0_ & 0x00000001) == 0x00000001) {
            W1_2.x(output, 1, this.name_);
        }
        if ((this.bitField0_ & 0x00000002) == 0x00000002) {
            output.O(2, this.startTime_);
        }
        if ((this.bitField0_ & 0x00000004) == 0x00000004) {
            output.O(3, this.endTime_);
        }
        if ((this.bitField0_ & 0x00000008) == 0x00000008) {
            W1_2.x(output, 4, this.label_);
        }
        c.a(output);
    }

    @Override
    public final int getSerializedSize() {
        // b caches the size, with -1 meaning not yet computed. For example, with only startTime
        // set, the size is k_2.t(2, startTime_) plus c's size.
        int size = this.b;
        if (size != -1) return size;

        size = 0;
        if ((this.bitField0_ & 0x00000001) == 0x00000001) {
            size += W1_2.q(1, this.name_);
        }
        if ((this.bitField0_ & 0x00000002) == 0x00000002) {
            size += com.google.protobuf.k_2
                    .t(2, this.startTime_);
        }
        if ((this.bitField0_ & 0x00000004) == 0x00000004) {
            size += com.google.protobuf.k_2
                    .t(3, this.endTime_);
        }
        if ((this.bitField0_ & 0x00000008) == 0x00000008) {
            size += W1_2.q(4, this.label_);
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
        if (!(obj instanceof JumpToGameListRequest)) {
            // Objects that are not a JumpToGameListRequest are left to the superclass comparison.
            return super.equals(obj);
        }
        JumpToGameListRequest other = (JumpToGameListRequest) obj;

        // Presence is compared before values, so a field set on one message and unset on the other
        // makes them unequal even if the stored value matches.
        if (((this.bitField0_ & 0x00000001) == 0x00000001) != ((other.bitField0_ & 0x00000001) == 0x00000001)) return false;
        if ((((this.bitField0_ & 0x00000001) == 0x00000001))) {
            if (!getName().equals(other.getName()))
                return false;
        }
        if (hasStartTime() != other.hasStartTime()) return false;
        if (hasStartTime()) {
            if (this.startTime_
                    != other.startTime_)
                return false;
        }
        if (hasEndTime() != other.hasEndTime()) return false;
        if (hasEndTime()) {
            if (this.endTime_ != other.endTime_)
                return false;
        }

        if (hasLabel() != other.hasLabel()) return false;
        if (hasLabel()) {
            if (!getLabel().equals(other.getLabel()))
                return false;
        }

        // The messages must also have equal c sets.
        if (!c.equals(other.c))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int a = this.a;
        if (a != 0) return a;

        // Each set field mixes in its field number. With only name set and H = descriptor hash +
        // 779, the result is 29 × ((37 × H + 1) × 53 + name hash) + c hash, so equal values in
        // different fields contribute differently.
        int hash = RoomDescriptors.codeDescriptor.hashCode() + 779;
        if ((this.bitField0_ & 0x00000001) == 0x00000001) {
            hash = (37 * hash + 1) * 53 + getName().hashCode();
        }
        if (hasStartTime()) {
            // b2_2.b turns the long into the int value that is mixed in.
            hash = (37 * hash + 2) * 53 + b2_2.b(
                    this.startTime_);
        }
        if (hasEndTime()) {
            hash = (37 * hash + 3) * 53 + b2_2.b(
                    this.endTime_);
        }
        if (hasLabel()) {
            hash = (37 * hash + 4) * 53 + getLabel().hashCode();
        }
        hash = (29 * hash) + c.hashCode();
        // 0 doubles as "not computed", so a hash of exactly 0 is recomputed on each call.
        this.a = hash;
        return hash;
    }

    public static final JumpToGameListRequestParser PARSER = new JumpToGameListRequestParser();

    @Override
    public final com.google.protobuf.c_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final k2_2 newBuilderForType() {
        // k() and this method both give an empty builder through the default instance; toBuilder()
        // copies this message instead.
        return defaultInstance.m();
    }

    @Override
    public final com.google.protobuf.a_2 k() {
        return defaultInstance.m();
    }

    @Override
    public final k2_2 toBuilder() {
        return this.m();
    }

    // Creates a builder holding a copy of this message.
    @Override
    public final JumpToGameListRequestBuilder m() {
        if (this == defaultInstance) {
            return new JumpToGameListRequestBuilder();
        }
        JumpToGameListRequestBuilder builder = new JumpToGameListRequestBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    // Creates a builder attached to the given parent.
    @Override
    public final com.google.protobuf.a_2 w(app.bridge.ResponseBuilder parent) {
        JumpToGameListRequestBuilder builder = new JumpToGameListRequestBuilder(parent);
        // This path sets both builder string fields to empty, while the no-parent path in m()
        // leaves them to the builder's constructor.
        builder.name = "";
        builder.label = "";
        return builder;
    }

    @Override
    public final H2_2 e() {
        return c;
    }

    public volatile Serializable label_;

    public boolean hasLabel() {
        return ((this.bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * Same lazy decoding and caching as getName, applied to label_.
     */
    public String getLabel() {
        Serializable ref = this.label_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.i_2 bs =
                    (com.google.protobuf.i_2) ref;
            String s = bs.p();
            if (bs.l()) {
                this.label_ = s;
            }
            return s;
        }
    }

    public int bitField0_;
}
