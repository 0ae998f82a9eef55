/*
 * Builds TestResponse messages. Merging another message or parsing a stream stores the text in
 * text and marks it in bits, and buildPartial copies both into a new TestResponse. Stream input
 * goes through TestResponse.PARSER, and the message it returns, or the partial one a parse error
 * carries, is merged through mergeFromMessage. The many overrides are thin entry points: the
 * stream ones reach mergeFromStream, the message ones reach mergeFromMessage or the superclass,
 * and the build ones reach buildPartial.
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

public final class TestResponseBuilder extends I1_2 {
    /**
     * Bit 1 set means text was given by a merge; buildPartial copies only that bit.
     */
    public int bits;
    /**
     * The no-argument constructor sets this to the empty string, and a merge copies the other
     * message's value as it is.
     */
    public Serializable text;

    public TestResponseBuilder() {
        super(null);
        this.text = "";
        TestResponse request = TestResponse.DEFAULT_INSTANCE;
    }

    public TestResponseBuilder(J1_2 parent) {
        super(parent);
    }

    @Override
    public final V1_2 B() {
        V1_2 accessorTable = MessageDescriptors.requestAccessorTable;
        accessorTable.c(TestResponse.class, TestResponseBuilder.class);
        return accessorTable;
    }

    @Override
    public final TestResponse buildPartial() {
        int fromBits;
        TestResponse request = new TestResponse(this);
        request.memoizedIsInitialized = (byte) -1;
        // Bits other than bit 1 are dropped: with bits 0b11 the built message gets bits 1.
        if ((this.bits & 1) == 0) {
            fromBits = 0;
        } else {
            fromBits = 1;
        }
        request.text = this.text;
        request.bits = fromBits;
        E();
        return request;
    }

    public final void mergeFromMessage(TestResponse other) {
        // Merging the shared default instance returns at once, so even its unknown fields are not
        // passed on.
        if (other == TestResponse.DEFAULT_INSTANCE) {
            return;
        }
        // Only a present text is copied; if the other message's bit 1 is clear, this builder's
        // text and bit stay as they were.
        if ((other.bits & 1) != 0) {
            this.bits |= 1;
            this.text = other.text;
            F();
        }
        // c is the field the parser fills with the unknown fields it kept; they are handed on to
        // C.
        C(other.c);
        F();
    }

    public final void mergeFromStream(j_2 input, B1_2 extensionRegistry) {
        try {
            TestResponse partial = null;
            TestResponse request;
            try {
                try {
                    // lets the checked parse exception be caught below
                    if (false) {
                        throw (d2_2) null;
                    }
                    request = (TestResponse) TestResponse.PARSER.a(input, extensionRegistry);
                } catch (d2_2 e) {
                    // The parser stores the message it had built so far in the exception before
                    // throwing it.
                    partial = (TestResponse) e.a;
                    throw e.c();
                }
            } catch (Throwable th) {
                if (partial != null) {
                    // Fields read before the failure are merged before rethrowing, so a stream
                    // whose first field parses but whose later bytes are corrupt still leaves that
                    // text here.
                    mergeFromMessage(partial);
                }
                throw th;
            }
            mergeFromMessage(request);
        } catch (Throwable th) {
            // rethrowUnchecked lets any throwable, checked or not, leave this method without a
            // throws clause.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final l2_2 build() {
        TestResponse buildPartial = buildPartial();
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
        return (TestResponseBuilder) y();
    }

    @Override
    public final h1_2 d() {
        return MessageDescriptors.requestDescriptor;
    }

    @Override
    public final c_2 getDefaultInstanceForType() {
        return TestResponse.DEFAULT_INSTANCE;
    }

    @Override
    public final a_2 h(p1_2 field, Object value) {
        x(field, value);
        return this;
    }

    @Override
    public final c_2 i() {
        TestResponse buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw a_2.t(buildPartial);
    }

    /**
     * The builder reports itself initialized whatever its fields hold.
     */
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
        // Another TestResponse merges field by field; any other message type goes to the
        // superclass's o.
        if (other instanceof TestResponse) {
            mergeFromMessage((TestResponse) other);
            return this;
        }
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
        if (other instanceof TestResponse) {
            mergeFromMessage((TestResponse) other);
            return this;
        }
        // For a message of another type, q also calls super.o, so q and o end on the same path.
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
    public final a_2 w(H2_2 unknownFields) {
        // Replaces the stored unknown fields outright, unlike r, which passes them to C.
        this.d = unknownFields;
        F();
        return this;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is thrown as it is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
