/*
 * Reads an OperateGameRequest tag by tag: tag 8 fills value, tag 18 fills name, and each sets its
 * presence bit. Every other nonzero tag goes to an unknown-field set started with H2_2.h(), and
 * the loop stops at tag 0 or when unknownFields.k returns false. On failure, the partly filled
 * message is attached to a d2_2 exception as e.a and its unknown fields are still built. That lets
 * the builder merge partial data before the error reaches the caller.
 */
package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.d2_2;

import java.io.IOException;

/** Parser for {@link OperateGameRequest} messages. */
public final class OperateGameRequestParser extends com.google.protobuf.d_2<OperateGameRequest> {
    @Override
    public final Object a(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
        try {
            OperateGameRequest message = new OperateGameRequest();
            // A null registry is refused before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            D2_2 unknownFields = H2_2.h();

            boolean done = false;
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (d2_2) null;
                        }
                        // A tag packs the field number and wire type as (field << 3) | type, so 8
                        // is (1 << 3) | 0 and 18 is (2 << 3) | 2.
                        final int tag = input.q();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            default: {
                                if (!unknownFields.k(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                // Field 1, varint.
                                message.bitField0_ |= 0x00000001;
                                message.value = input.n();
                                break;
                            }
                            // The length-delimited value is stored as raw i_2 bytes in name, not
                            // as a String.
                            case 18: {
                                // Field 2, length-delimited.
                                com.google.protobuf.i_2 bs = input.g();
                                message.bitField0_ |= 0x00000002;
                                message.name = bs;
                                break;
                            }
                        }
                    } catch (d2_2 e) {
                        e.a = message;
                        throw e;
                    } catch (IOException e) {
                        // Wrapping the IOException gives callers a single exception type, one that
                        // carries the partial message.
                        d2_2 inputStreamException =
                                new d2_2(e);

                        inputStreamException.a = message;
                        throw inputStreamException;
                    }
                } catch (Throwable e) {
                    // Runs for every failure, including the two rethrown just above, so the
                    // message attached to the exception still gets the unknown fields read up to
                    // the error.
                    message.c = unknownFields.build();
                    throw e;
                }
            }
            message.c = unknownFields.build();
            return message;
        } catch (Throwable undeclared) {
            // rethrow never returns, so this throw only marks the end of the path for the
            // compiler.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
