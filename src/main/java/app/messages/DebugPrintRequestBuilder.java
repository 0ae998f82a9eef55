/*
 * Builds DebugPrintRequest values, holding the same number, name and tag fields and the same
 * presence bits as the message. Values arrive by merging another message or by parsing a stream
 * with DebugPrintRequestParser, where a failed parse still merges the fields read before the
 * failure. buildPartial copies everything into a new message and resets its memoized check, and
 * build and i add an initialization check that passes for this type.
 */
package app.messages;

import com.google.protobuf.j_2;
import com.google.protobuf.B1_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.d2_2;
import com.google.protobuf.J1_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.a_2;
import com.google.protobuf.c_2;
import com.google.protobuf.h1_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.l2_2;
import com.google.protobuf.p1_2;

import java.io.Serializable;

public final class DebugPrintRequestBuilder extends I1_2 {
    /**
     * Same bit layout as DebugPrintRequest.bits: 1 for number, 2 for name, 4 for tag.
     */
    public int bits;
    public long number;
    /**
     * A String or raw i_2 bytes, copied as-is into and out of messages with no conversion.
     */
    public Serializable name;
    public Serializable tag;

    public DebugPrintRequestBuilder() {
        super(null);
        this.name = "";
        this.tag = "";
        DebugPrintRequest query = DebugPrintRequest.DEFAULT_INSTANCE;
    }

    /**
     * Leaves name and tag null; DebugPrintRequest.w sets them to "" right after calling this.
     */
    public DebugPrintRequestBuilder(J1_2 parent) {
        super(parent);
    }

    @Override
    public final V1_2 B() {
        V1_2 accessorTable = RoomDescriptors.logAccessorTable;
        accessorTable.c(DebugPrintRequest.class, DebugPrintRequestBuilder.class);
        return accessorTable;
    }

    @Override
    public final DebugPrintRequest buildPartial() {
        // fromBits collects only the bits whose fields are set, so the new message reports the
        // same presence as the builder.
        int fromBits = 0;
        DebugPrintRequest query = new DebugPrintRequest(this);
        query.memoizedIsInitialized = (byte) -1;
        int builderBits = this.bits;
        if ((builderBits & 1) != 0) {
            query.number = this.number;
            fromBits = 1;
        }
        if ((builderBits & 2) != 0) {
            fromBits |= 2;
        }
        // name and tag are copied whatever their bit, so an unset text field still carries its
        // held value, normally "".
        query.name = this.name;
        if ((builderBits & 4) != 0) {
            fromBits |= 4;
        }
        query.tag = this.tag;
        query.bits = fromBits;
        E();
        return query;
    }

    public final void mergeFromMessage(DebugPrintRequest message) {
        // Only the exact default object is skipped; any other message's set fields overwrite the
        // builder's and add their bits, while its unset fields leave the builder unchanged.
        if (message == DebugPrintRequest.DEFAULT_INSTANCE) {
            return;
        }
        if ((message.bits & 1) != 0) {
            long number = message.number;
            this.bits |= 1;
            this.number = number;
            F();
        }
        if (message.hasName()) {
            this.bits |= 2;
            this.name = message.name;
            F();
        }
        if (message.hasTag()) {
            this.bits |= 4;
            this.tag = message.tag;
            F();
        }
        // The message's c is handed to C after the declared fields are copied.
        C(message.c);
        F();
    }

    public final void mergeFromStream(j_2 input, B1_2 extensionRegistry) {
        try {
            // Stays null unless a parse failure supplies the message read so far through the
            // exception's field a.
            DebugPrintRequest partial = null;
            DebugPrintRequest query;
            try {
                try {
                    // lets the checked parse exception be caught below
                    if (false) {
                        throw (d2_2) null;
                    }
                    query = (DebugPrintRequest) DebugPrintRequest.PARSER.a(input, extensionRegistry);
                } catch (d2_2 e) {
                    partial = (DebugPrintRequest) e.a;
                    throw e.c();
                }
            } catch (Throwable th) {
                // Merges what was read before the failure so the builder keeps those fields, then
                // rethrows.
                if (partial != null) {
                    mergeFromMessage(partial);
                }
                throw th;
            }
            // Reached only on success; fields already set in the builder survive unless the stream
            // sets them again.
            mergeFromMessage(query);
        } catch (Throwable th) {
            // Any throwable leaves this method unwrapped and undeclared.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final l2_2 build() {
        DebugPrintRequest buildPartial = buildPartial();
        // buildPartial resets memoizedIsInitialized to -1, so this check stores 1 and returns
        // true, and the throw is not reached for this type.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw a_2.t(buildPartial);
    }

    @Override
    public final k2_2 c(j_2 input, B1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (DebugPrintRequestBuilder) y();
    }

    @Override
    public final h1_2 d() {
        return RoomDescriptors.logDescriptor;
    }

    @Override
    public final c_2 getDefaultInstanceForType() {
        return DebugPrintRequest.DEFAULT_INSTANCE;
    }

    @Override
    public final a_2 h(p1_2 field, Object value) {
        x(field, value);
        return this;
    }

    @Override
    public final c_2 i() {
        DebugPrintRequest buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw a_2.t(buildPartial);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final c_2 j() {
        return buildPartial();
    }

    @Override
    public final a_2 o(c_2 other) {
        if (other instanceof DebugPrintRequest) {
            mergeFromMessage((DebugPrintRequest) other);
            return this;
        }
        // Any other message type falls back to the superclass merge.
        super.o(other);
        return this;
    }

    @Override
    public final a_2 p_4(j_2 input, B1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 q(c_2 other) {
        if (other instanceof DebugPrintRequest) {
            mergeFromMessage((DebugPrintRequest) other);
            return this;
        }
        super.o(other);
        return this;
    }

    @Override
    public final a_2 r(H2_2 unknownFields) {
        C(unknownFields);
        return this;
    }

    @Override
    public final a_2 u(p1_2 field, Object value) {
        G(field, value);
        return this;
    }

    @Override
    public final a_2 w(H2_2 d1) {
        // Replaces d outright, whereas r merges through C.
        this.d = d1;
        F();
        return this;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The call site infers T as RuntimeException, so the compiler accepts the throw, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
