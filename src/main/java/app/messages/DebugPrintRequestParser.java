/*
 * Reads a DebugPrintRequest tag by tag: fields 1 to 3 fill number, name and tag and set their
 * presence bits, and any other tag goes to an unknown-field set that is stored in c at the end.
 * Reading stops at tag 0 or when that set returns false for a tag. On failure the message read so
 * far is attached to the thrown parse exception, which DebugPrintRequestBuilder.mergeFromStream
 * uses to merge partial results.
 */
package app.messages;

import com.google.protobuf.d_2;
import com.google.protobuf.i_2;
import com.google.protobuf.j_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.B1_2;
import com.google.protobuf.d2_2;
import com.google.protobuf.H2_2;

import java.io.IOException;

public final class DebugPrintRequestParser extends d_2<DebugPrintRequest> {
    @Override
    public final Object a(j_2 input, B1_2 extensionRegistry) {
        try {
            // One message is filled in place, and the same object serves as the partial result if
            // reading fails.
            DebugPrintRequest query = new DebugPrintRequest();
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
                        int tag = input.q();
                        if (tag != 0) {
                            // A tag is the field number times 8 plus the wire type: 8 is field 1
                            // as a varint, and 18 and 26 are fields 2 and 3 as length-delimited
                            // bytes. A field that repeats overwrites its earlier value.
                            if (tag == 8) {
                                query.bits |= 1;
                                query.number = input.n();
                                continue;
                            }
                            if (tag == 18) {
                                i_2 nameBytes = input.g();
                                query.bits |= 2;
                                // The raw bytes are stored; turning them into a String waits until
                                // getName.
                                query.name = nameBytes;
                                continue;
                            }
                            if (tag == 26) {
                                i_2 tagBytes = input.g();
                                query.bits |= 4;
                                query.tag = tagBytes;
                                continue;
                            }
                            // Unrecognised tags go to the unknown-field set, and reading ends when
                            // k returns false or the tag is 0.
                            if (unknownFields.k(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (d2_2 e) {
                        e.a = query;
                        throw e;
                    } catch (IOException e) {
                        // The IOException is wrapped in d2_2 so that every failure carries the
                        // partial message.
                        d2_2 wrapped = new d2_2(e);
                        wrapped.a = query;
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    // The unknown fields read so far are stored before rethrowing, so the partial
                    // message keeps them.
                    query.c = unknownFields.build();
                    throw th;
                }
            }
            query.c = unknownFields.build();
            return query;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
