/*
 * Reads a DebugPrintResponse, which has no declared fields, by handing every nonzero tag to an
 * unknown-field set until the tag is 0 or the set returns false, then storing that set in c. On
 * failure the partly read message travels in the thrown parse exception's field a.
 */
package app.messages;

import com.google.protobuf.d_2;
import com.google.protobuf.j_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.B1_2;
import com.google.protobuf.d2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.W1_2;

import java.io.IOException;

public final class DebugPrintResponseParser extends d_2<DebugPrintResponse> {
    @Override
    public final Object a(j_2 input, B1_2 extensionRegistry) {
        try {
            W1_2 first = new DebugPrintResponse();
            // null check on the registry
            extensionRegistry.getClass();
            D2_2 unknownFields = H2_2.h();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // lets the checked parse exception be caught below
                        if (false) {
                            throw (d2_2) null;
                        }
                        // A tag of 0 or a false result from k ends the loop; every other tag is
                        // kept as an unknown field.
                        int tag = input.q();
                        if (tag != 0 && unknownFields.k(tag, input)) {
                            continue;
                        }
                        done = true;
                    } catch (d2_2 e) {
                        e.a = first;
                        throw e;
                    } catch (IOException e) {
                        d2_2 wrapped = new d2_2(e);
                        wrapped.a = first;
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    // Stores the unknown fields read so far before rethrowing, so the partial
                    // message carries them.
                    first.c = unknownFields.build();
                    throw th;
                }
            }
            first.c = unknownFields.build();
            return first;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
