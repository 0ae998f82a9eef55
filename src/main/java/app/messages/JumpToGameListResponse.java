/*
 * Defines a message with no known fields whose whole content is its unknown-field set c.
 * Serialization, size, equality and hashing all go through that set, with size and hash cached in
 * the inherited fields b and a. Builders come from m, and parsing is done by the shared parser.
 */
package app.messages;

import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.k2_2;

public final class JumpToGameListResponse extends W1_2 {
    /**
     * Leaves memoizedIsInitialized at 0, which isInitialized reads as false, so the builders set
     * it to -1 right after construction.
     */
    public JumpToGameListResponse(I1_2 builder) {
        super(builder);
    }

    public JumpToGameListResponse() {
        this.memoizedIsInitialized = (byte) -1;
    }

    public static final JumpToGameListResponse defaultInstance = new JumpToGameListResponse();

    public static JumpToGameListResponse getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final k2_2 toBuilder() {
        return this.m();
    }

    // Creates a builder attached to the given parent.
    @Override
    public final com.google.protobuf.a_2 w(
            app.bridge.ResponseBuilder parent) {
        JumpToGameListResponseBuilder builder = new JumpToGameListResponseBuilder(parent);
        return builder;
    }

    // Creates a builder holding a copy of this message.
    @Override
    public final JumpToGameListResponseBuilder m() {
        // The default instance has nothing to copy, so a fresh builder is returned without
        // merging.
        if (this == defaultInstance) {
            return new JumpToGameListResponseBuilder();
        }
        JumpToGameListResponseBuilder builder = new JumpToGameListResponseBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final com.google.protobuf.a_2 k() {
        return defaultInstance.m();
    }

    @Override
    public final k2_2 newBuilderForType() {
        return defaultInstance.m();
    }

    public static final JumpToGameListResponseParser parser = new JumpToGameListResponseParser();

    @Override
    public final com.google.protobuf.c_2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    // Returns the accessor table, set up for this message and its builder.
    @Override
    public final V1_2 u() {
        V1_2 accessorTable = RoomDescriptors.rootAccessorTable;
        accessorTable.c(JumpToGameListResponse.class, JumpToGameListResponseBuilder.class);
        return accessorTable;
    }

    // Writes the unknown fields.
    @Override
    public final void a(com.google.protobuf.k_2 output)
            throws java.io.IOException {
        c.a(output);
    }

    @Override
    public final int getSerializedSize() {
        // Any cached value other than -1 is returned as is; otherwise the size of the unknown
        // fields is stored and returned.
        int size = this.b;
        if (size != -1) return size;

        size = 0;
        size += c.getSerializedSize();
        this.b = size;
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof JumpToGameListResponse)) {
            // Objects not of this type go to the superclass comparison instead of returning false
            // here.
            return super.equals(obj);
        }
        JumpToGameListResponse other = (JumpToGameListResponse) obj;
        if (!c.equals(other.c)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A hash of 0 means not yet computed, so a hash that truly comes out as 0 is recomputed on
        // every call.
        int a = this.a;
        if (a != 0) return a;
        // Mixes the descriptor's hash and 779 with the unknown fields, so two responses with equal
        // unknown fields hash alike.
        int hash = RoomDescriptors.rootDescriptor.hashCode() + 779;
        hash = (29 * hash) + c.hashCode();
        this.a = hash;
        return hash;
    }

    @Override
    public final H2_2 e() {
        return c;
    }

    public byte memoizedIsInitialized;

    @Override
    public final boolean isInitialized() {
        // 1 and 0 are cached answers. Any other value, such as -1, means not yet checked, and with
        // no required fields the check ends in true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }
}
