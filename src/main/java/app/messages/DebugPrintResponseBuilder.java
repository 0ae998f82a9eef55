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
 * Builder for DebugPrintResponse. DebugPrintResponse declares no fields, so every merge carries only the content of c.
 */
public final class DebugPrintResponseBuilder extends I1_2 {
    public DebugPrintResponseBuilder() {
        super(null);
        DebugPrintResponse defaultInstance = DebugPrintResponse.DEFAULT_INSTANCE;
    }

    @Override
    public final V1_2 B() {
        V1_2 table = RoomDescriptors.extraTenAccessorTable;
        table.c(DebugPrintResponse.class, DebugPrintResponseBuilder.class);
        return table;
    }

    /**
     * Skips only the exact DEFAULT_INSTANCE object. An equal but distinct DebugPrintResponse still goes through
     * C and F.
     */
    public final void mergeFromFirst(DebugPrintResponse message) {
        if (message == DebugPrintResponse.DEFAULT_INSTANCE) {
            return;
        } else {
            this.C(message.c);
            this.F();
        }
    }

    /**
     * On a parse failure, the partly read DebugPrintResponse travels in the exception's field a. It is taken
     * before rethrowing, so the finally block merges whatever was read and the exception then
     * propagates.
     */
    public final void mergeFromStream(com.google.protobuf.j_2 stream, B1_2 extensions) {
        try {
            DebugPrintResponse parsed = null;

            try {
                try {
                    // Lets the compiler accept the catch below; the parser rethrows this exception unchecked.
                    if (false) {
                        throw (d2_2) null;
                    }
                    // DebugPrintResponse.parser is a DebugPrintResponseParser, and this cast assumes it yields a DebugPrintResponse.
                    parsed = (DebugPrintResponse) DebugPrintResponse.parser.a(stream, extensions);
                } catch (d2_2 e) {
                    parsed = (DebugPrintResponse) e.a;
                    throw e.c();
                }
            } finally {
                // parsed stays null when the parser throws something other than d2_2 or e.a is
                // null. In that case nothing is merged.
                if (parsed != null) {
                    this.mergeFromFirst(parsed);
                }

            }
        } catch (Throwable thrown) {
            // Rethrows the original exception unwrapped, even though no throws clause declares it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final l2_2 build() {
        DebugPrintResponse message = new DebugPrintResponse(this);
        message.memoizedIsInitialized = -1;
        this.E();
        // memoizedIsInitialized was set to -1 just above, so isInitialized stores 1 and returns
        // true. The throw branch is not reached for this type.
        if (!message.isInitialized()) {
            throw com.google.protobuf.a_2.t(message);
        } else {
            return message;
        }
    }

    @Override
    public final l2_2 buildPartial() {
        // Same as build, but with no initialization check.
        DebugPrintResponse message = new DebugPrintResponse(this);
        message.memoizedIsInitialized = -1;
        this.E();
        return message;
    }

    @Override
    public final k2_2 c(com.google.protobuf.j_2 i, B1_2 extensionRegistry) {
        this.mergeFromStream(i, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (DebugPrintResponseBuilder)super.y();
    }

    @Override
    public final h1_2 d() {
        return RoomDescriptors.extraTenDescriptor;
    }

    @Override
    public final com.google.protobuf.c_2 getDefaultInstanceForType() {
        return DebugPrintResponse.DEFAULT_INSTANCE;
    }

    @Override
    public final com.google.protobuf.a_2 h(p1_2 field, Object value) {
        this.x(field, value);
        return this;
    }

    @Override
    public final com.google.protobuf.c_2 i() {
        DebugPrintResponse message = new DebugPrintResponse(this);
        message.memoizedIsInitialized = -1;
        this.E();
        if (!message.isInitialized()) {
            throw com.google.protobuf.a_2.t(message);
        } else {
            return message;
        }
    }

    @Override
    public final com.google.protobuf.c_2 j() {
        DebugPrintResponse message = new DebugPrintResponse(this);
        message.memoizedIsInitialized = -1;
        this.E();
        return message;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final com.google.protobuf.a_2 o(com.google.protobuf.c_2 other) {
        if (other instanceof DebugPrintResponse) {
            this.mergeFromFirst((DebugPrintResponse) other);
            return this;
        }
        // Any message that is not a DebugPrintResponse falls back to the superclass merge.
        super.o(other);
        return this;
    }

    @Override
    public final com.google.protobuf.a_2 p_4(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final com.google.protobuf.a_2 q(com.google.protobuf.c_2 other) {
        if (other instanceof DebugPrintResponse) {
            this.mergeFromFirst((DebugPrintResponse) other);
            return this;
        }
        super.o(other);
        return this;
    }

    @Override
    public final com.google.protobuf.a_2 r(H2_2 unknownFields) {
        this.C(unknownFields);
        return this;
    }

    @Override
    public final com.google.protobuf.a_2 u(p1_2 field, Object value) {
        this.G(field, value);
        return this;
    }

    @Override
    public final com.google.protobuf.a_2 w(H2_2 unknownFields) {
        // Replaces d outright, whereas r merges through C.
        this.d = unknownFields;
        this.F();
        return this;
    }

    public DebugPrintResponseBuilder(J1_2 parent) {
        super(parent);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
