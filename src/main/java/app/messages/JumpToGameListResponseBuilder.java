/*
 * Builds JumpToGameListResponse messages, whose only content is unknown fields. mergeFrom of a
 * message passes its unknown-field set c to C. mergeFrom of a stream parses with
 * JumpToGameListResponse.parser and merges whatever was read, even when parsing fails. The build
 * paths construct the message from this builder, reset its initialization memo to -1 and call E;
 * build and i then also run the isInitialized check. The other overrides delegate to these methods
 * or to the superclass.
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

/**
 * Builder for JumpToGameListResponse. It holds no fields of its own, only unknown fields.
 */
public final class JumpToGameListResponseBuilder extends I1_2 {
    public JumpToGameListResponseBuilder() {
        super(null);
        // Reading the default instance makes sure the message class is initialized.
        JumpToGameListResponse defaultInstance = JumpToGameListResponse.defaultInstance;
    }

    public JumpToGameListResponseBuilder(J1_2 parent) {
        super(parent);
    }

    // Returns the accessor table, set up for the message and this builder.
    @Override
    public final V1_2 B() {
        V1_2 accessorTable = RoomDescriptors.rootAccessorTable;
        accessorTable.c(JumpToGameListResponse.class, JumpToGameListResponseBuilder.class);
        return accessorTable;
    }

    public final void mergeFrom(JumpToGameListResponse other) {
        // Merging the default instance changes nothing, so it returns before calling C or F.
        if (other == JumpToGameListResponse.defaultInstance) return;
        C(other.c);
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
            JumpToGameListResponse parsedMessage = null;
            try {
                if (false) {
                    throw (d2_2) null;
                }
                parsedMessage = (JumpToGameListResponse)
                        JumpToGameListResponse.parser.a(input, extensionRegistry);
            } catch (d2_2 e) {
                // Takes the partial message the parser attached to the exception, so the finally
                // block merges it before e.c() is thrown.
                parsedMessage = (JumpToGameListResponse) e.a;
                throw e.c();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable undeclared) {
            // Failures leave through rethrow unchecked, so this method declares no exceptions.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final l2_2 build() {
        JumpToGameListResponse result = new JumpToGameListResponse(this);
        // The builder-taking constructor leaves the memo at 0, which isInitialized reads as false;
        // setting -1 makes the check run and return true.
        result.memoizedIsInitialized = -1;
        E();
        // With the memo at -1, isInitialized returns true, so build differs from buildPartial only
        // by this check.
        if (!result.isInitialized()) throw com.google.protobuf.a_2.t(result);
        return result;
    }

    @Override
    public final l2_2 buildPartial() {
        JumpToGameListResponse result = new JumpToGameListResponse(this);
        result.memoizedIsInitialized = -1;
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
        // Casts y's result to this builder type; the cast fails with ClassCastException if y
        // returns anything else.
        return (JumpToGameListResponseBuilder) y();
    }

    @Override
    public final h1_2 d() {
        return RoomDescriptors.rootDescriptor;
    }

    @Override
    public final com.google.protobuf.c_2 getDefaultInstanceForType() {
        return JumpToGameListResponse.defaultInstance;
    }

    @Override
    public final com.google.protobuf.a_2 h(
            p1_2 field, Object value) {
        x(field, value);
        return this;
    }

    @Override
    public final com.google.protobuf.c_2 i() {
        // Same steps as build, including the initialization check; j below follows them without
        // the check.
        JumpToGameListResponse result = new JumpToGameListResponse(this);
        result.memoizedIsInitialized = -1;
        E();
        if (!result.isInitialized()) throw com.google.protobuf.a_2.t(result);
        return result;
    }

    @Override
    public final com.google.protobuf.c_2 j() {
        JumpToGameListResponse result = new JumpToGameListResponse(this);
        result.memoizedIsInitialized = -1;
        E();
        return result;
    }

    @Override
    public final com.google.protobuf.a_2 o(com.google.protobuf.c_2 other) {
        if (other instanceof JumpToGameListResponse) {
            mergeFrom((JumpToGameListResponse) other);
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
        if (other instanceof JumpToGameListResponse) {
            mergeFrom((JumpToGameListResponse) other);
            return this;
        } else {
            // Messages of other types go to the superclass o, the same path as in o above.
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
        // Assigns the given set to d directly, whereas r passes it to C.
        this.d = unknownFields;
        F();
        return this;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
