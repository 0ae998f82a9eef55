/*
 * Collects the fields of an OperateGameRequest (a long value and a name held as a String or as raw
 * bytes) together with a presence mask, then copies them into a new message in buildPartial. Data
 * comes in from another OperateGameRequest through mergeFrom, which overwrites only the fields
 * marked present in the source. It can also come from an input stream, which
 * OperateGameRequest.PARSER parses before the result is merged the same way. The short base-class
 * overrides send generic merge, parse and unknown-field calls down these same paths and return
 * this for chaining. build and i add an isInitialized check on top of buildPartial; j returns the
 * unchecked result.
 */
package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.J1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.d2_2;
import com.google.protobuf.h1_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.l2_2;
import com.google.protobuf.p1_2;

import java.io.Serializable;

/**
 * Builder for OperateGameRequest: value is field 1 with bit 0x1, name is field 2 with bit 0x2.
 */
public final class OperateGameRequestBuilder extends I1_2 {
    /**
     * Starts name as "" because buildPartial copies name whether or not its bit is set, so the
     * message gets a non-null name even when none was assigned.
     */
    public OperateGameRequestBuilder() {
        super(null);
        name = "";
        // Reading the default instance makes sure the message class is initialized.
        OperateGameRequest defaultInstance = OperateGameRequest.defaultInstance;
    }

    /**
     * Leaves name null, so a caller using this constructor has to assign name before buildPartial
     * copies it.
     */
    public OperateGameRequestBuilder(J1_2 parent) {
        super(parent);
    }

    // Returns the accessor table, set up for the message and this builder.
    @Override
    public final V1_2 B() {
        V1_2 accessorTable = RoomDescriptors.typeAccessorTable;
        accessorTable.c(OperateGameRequest.class, OperateGameRequestBuilder.class);
        return accessorTable;
    }

    public final void mergeFrom(OperateGameRequest other) {
        // Merging the shared default instance changes nothing, so the field checks and the
        // unknown-field merge are skipped.
        if (other == OperateGameRequest.defaultInstance) return;

        // Only fields present in other overwrite this builder, and absent ones keep their values:
        // merging {value=5} into a builder holding {value=2, name="a"} gives {value=5, name="a"}.
        if ((other.bitField0_ & 0x00000001) == 0x00000001) {
            bitField0_ |= 0x00000001;
            this.value = other.value;
            this.F();
        }

        if (other.hasName()) {
            bitField0_ |= 0x00000002;
            this.name = other.name;
            this.F();
        }

        // The unknown fields of other are handed to C after the known fields have been copied.
        this.C(other.c);
        F();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public final void mergeFrom(
            com.google.protobuf.j_2 input,
            B1_2 extensionRegistry) {
        try {
            OperateGameRequest parsedMessage = null;
            try {
                if (false) {
                    throw (d2_2) null;
                }
                parsedMessage = (OperateGameRequest)
                        OperateGameRequest.PARSER.a(input, extensionRegistry);
            } catch (d2_2 e) {
                // The parser attaches the partly read message to the exception as e.a; keeping it
                // here lets the finally block merge what was read before the error, and then the
                // exception from e.c() still propagates.
                parsedMessage = (OperateGameRequest) e.a;
                throw e.c();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable undeclared) {
            // rethrow never returns, so this throw only marks the end of the path for the compiler
            // while checked exceptions leave without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final l2_2 build() {
        OperateGameRequest result = buildPartial();
        // A message that reports itself uninitialized is refused by throwing what a_2.t returns; i
        // below does the same, while j returns buildPartial unchecked.
        if (!result.isInitialized()) throw com.google.protobuf.a_2.t(result);
        return result;
    }

    @Override
    public final OperateGameRequest buildPartial() {
        final OperateGameRequest result = new OperateGameRequest(this);
        result.memoizedIsInitialized = -1;

        // The message mask is rebuilt bit by bit: value moves only with bit 0x1, but name is
        // assigned whatever bit 0x2 says, so a builder with mask 0x1 yields a message with mask
        // 0x1 that still holds the builder's name reference.
        int from = this.bitField0_;
        int to = 0;
        if ((from & 0x00000001) == 0x00000001) {
            result.value = value;
            to |= 0x00000001;
        }

        if ((from & 0x00000002) == 0x00000002) {
            to |= 0x00000002;
        }
        result.name = this.name;

        result.bitField0_ = to;
        E();
        return result;
    }

    @Override
    public final k2_2 c(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (OperateGameRequestBuilder) y();
    }

    @Override
    public final h1_2 d() {
        return RoomDescriptors.typeDescriptor;
    }

    @Override
    public final com.google.protobuf.c_2 getDefaultInstanceForType() {
        return OperateGameRequest.defaultInstance;
    }

    @Override
    public final com.google.protobuf.a_2 h(
            p1_2 field, Object value) {
        x(field, value);
        return this;
    }

    @Override
    public final com.google.protobuf.c_2 i() {
        OperateGameRequest result = buildPartial();
        if (!result.isInitialized()) throw com.google.protobuf.a_2.t(result);
        return result;
    }

    @Override
    public final com.google.protobuf.c_2 j() {
        return buildPartial();
    }

    @Override
    public final com.google.protobuf.a_2 o(com.google.protobuf.c_2 other) {
        // A typed message takes the field-by-field merge above, and any other message type goes to
        // the base class merge.
        if (other instanceof OperateGameRequest) {
            mergeFrom((OperateGameRequest) other);
            return this;
        } else {
            super.o(other);
            return this;
        }
    }

    @Override
    public final com.google.protobuf.a_2 p_4(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final com.google.protobuf.a_2 q(com.google.protobuf.c_2 other) {
        // Uses the same dispatch as o.
        if (other instanceof OperateGameRequest) {
            mergeFrom((OperateGameRequest) other);
            return this;
        } else {
            super.o(other);
            return this;
        }
    }

    @Override
    public final com.google.protobuf.a_2 r(H2_2 unknownFields) {
        C(unknownFields);
        return this;
    }

    @Override
    public final com.google.protobuf.a_2 u(
            p1_2 field, Object value) {
        G(field, value);
        return this;
    }

    @Override
    public final com.google.protobuf.a_2 w(
            H2_2 unknownFields) {
        // Replaces the stored unknown-field set outright, whereas r passes the set to C.
        this.d = unknownFields;
        F();
        return this;
    }

    /**
     * Holds either a String or the i_2 bytes that the parser stores, and buildPartial hands
     * whichever it is to the message unchanged.
     */
    public Serializable name;

    /**
     * buildPartial copies this only while bit 0x1 of bitField0_ is set.
     */
    public long value;

    /**
     * mergeFrom only ORs bits in and never clears them, so a field that has been set stays marked
     * as set for the life of the builder.
     */
    public int bitField0_;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the unchecked cast lets any
        // Throwable escape without being declared.
        throw (T) thrown;
    }
}
