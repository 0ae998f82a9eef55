/*
 * Holds a message with three optional fields: a long number (field 1) and two text fields, name
 * (field 2) and tag (field 3), each marked present by its own bit in bits. Writing, sizing,
 * hashing and comparing all look only at fields whose bit is set, plus the content of c, with the
 * size cached in b and the hash in a. Text fields hold either a String or raw i_2 bytes stored by
 * DebugPrintRequestParser, and are turned into a String when first read. A non-default message
 * becomes a builder by being copied through DebugPrintRequestBuilder.mergeFromMessage.
 */
package app.messages;

import app.bridge.ResponseBuilder;
import java.io.IOException;
import com.google.protobuf.i_2;
import com.google.protobuf.k_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.b2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.a_2;
import com.google.protobuf.c_2;
import com.google.protobuf.k2_2;

import java.io.Serializable;

public final class DebugPrintRequest extends W1_2 {
    public static final DebugPrintRequest DEFAULT_INSTANCE = new DebugPrintRequest();
    public static final DebugPrintRequestParser PARSER = new DebugPrintRequestParser();
    /**
     * Presence bits: 1 marks number as set, 2 marks name and 4 marks tag; a field whose bit is
     * clear is skipped when writing, sizing, hashing and comparing.
     */
    public int bits;
    public long number;
    public byte memoizedIsInitialized;
    /**
     * Holds a String or i_2 bytes straight from the parser; getName may swap the bytes for the
     * converted String, and volatile makes that swap visible to other threads.
     */
    public volatile Serializable name;
    public volatile Serializable tag;

    public DebugPrintRequest() {
        // -1 means not yet checked, so the first isInitialized call does the check.
        this.memoizedIsInitialized = (byte) -1;
        this.name = "";
        this.tag = "";
    }

    @Override
    public final void a(k_2 output) throws IOException {
        if ((this.bits & 1) != 0) {
            output.O(1, this.number);
        }
        if ((this.bits & 2) != 0) {
            W1_2.x(output, 2, this.name);
        }
        if ((this.bits & 4) != 0) {
            W1_2.x(output, 3, this.tag);
        }
        this.c.a(output);
    }

    @Override
    public final H2_2 e() {
        return this.c;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DebugPrintRequest)) {
            return super.equals(obj);
        }
        DebugPrintRequest query = (DebugPrintRequest) obj;
        // A field's value is compared only when both sides have its bit set, so two messages that
        // differ only in an unset field's held value are equal.
        if (((this.bits & 1) != 0) != ((query.bits & 1) != 0) || ((this.bits & 1) != 0 && this.number != query.number) || hasName() != query.hasName() || (hasName() && !getName().equals(query.getName())) || hasTag() != query.hasTag() || (hasTag() && !getTag().equals(query.getTag())) || !this.c.equals(query.c)) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public final int getSerializedSize() {
        int t;
        int size = this.b;
        // -1 means not computed yet; the first call adds up the set fields and c and stores the
        // total in b.
        if (size != -1) {
            return size;
        }
        if ((this.bits & 1) != 0) {
            t = k_2.t(1, this.number);
        } else {
            t = 0;
        }
        if ((this.bits & 2) != 0) {
            t += W1_2.q(2, this.name);
        }
        if ((this.bits & 4) != 0) {
            t += W1_2.q(3, this.tag);
        }
        int serializedSize = this.c.getSerializedSize() + t;
        this.b = serializedSize;
        return serializedSize;
    }

    @Override
    public final int hashCode() {
        int hash = this.a;
        // 0 means not computed, so a hash that really is 0 is recomputed on each call. Example:
        // descriptor hash 1, only name set with hash 5, c hash 2 gives (37 * 780 + 2) * 53 + 5 =
        // 1529691, then 29 * 1529691 + 2 = 44361041.
        if (hash != 0) {
            return hash;
        }
        int hashCode2 = RoomDescriptors.logDescriptor.hashCode() + 779;
        if ((this.bits & 1) != 0) {
            hashCode2 = (37 * hashCode2 + 1) * 53 + b2_2.b(this.number);
        }
        if (hasName()) {
            hashCode2 = (37 * hashCode2 + 2) * 53 + getName().hashCode();
        }
        if (hasTag()) {
            hashCode2 = (37 * hashCode2 + 3) * 53 + getTag().hashCode();
        }
        int hashCode3 = this.c.hashCode() + (hashCode2 * 29);
        this.a = hashCode3;
        return hashCode3;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final a_2 k() {
        return DEFAULT_INSTANCE.m();
    }

    @Override
    public final V1_2 u() {
        V1_2 accessorTable = RoomDescriptors.logAccessorTable;
        accessorTable.c(DebugPrintRequest.class, DebugPrintRequestBuilder.class);
        return accessorTable;
    }

    @Override
    public final a_2 w(ResponseBuilder responseBuilder) {
        // The parent constructor leaves name and tag null, so both are set to "" here to match a
        // fresh message.
        DebugPrintRequestBuilder queryBuilder = new DebugPrintRequestBuilder(responseBuilder);
        queryBuilder.name = "";
        queryBuilder.tag = "";
        return queryBuilder;
    }

    @Override
    public final c_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        Object obj = this.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Any non-String value is taken to be i_2 bytes; the String is cached back only when
        // bytes.l() is true, otherwise the conversion repeats on every call.
        i_2 bytes = (i_2) obj;
        String value = bytes.p();
        if (bytes.l()) {
            this.name = value;
        }
        return value;
    }

    @Override
    public final k2_2 newBuilderForType() {
        return DEFAULT_INSTANCE.m();
    }

    public final String getTag() {
        Object obj = this.tag;
        if (obj instanceof String) {
            return (String) obj;
        }
        i_2 bytes = (i_2) obj;
        String value = bytes.p();
        if (bytes.l()) {
            this.tag = value;
        }
        return value;
    }

    public final boolean hasName() {
        if ((this.bits & 2) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public final DebugPrintRequestBuilder m() {
        DebugPrintRequestBuilder queryBuilder;
        // The default instance has no set fields, so it gets an empty builder without a merge.
        if (this == DEFAULT_INSTANCE) {
            queryBuilder = new DebugPrintRequestBuilder();
        } else {
            queryBuilder = new DebugPrintRequestBuilder();
            queryBuilder.mergeFromMessage(this);
        }
        return queryBuilder;
    }

    @Override
    public final k2_2 toBuilder() {
        return m();
    }

    public final boolean hasTag() {
        if ((this.bits & 4) != 0) {
            return true;
        }
        return false;
    }

    public DebugPrintRequest(I1_2 builder) {
        // Fields keep their Java defaults here, including memoizedIsInitialized 0, which would
        // make isInitialized return false; buildPartial fills the fields and resets it to -1.
        super(builder);
    }
}
