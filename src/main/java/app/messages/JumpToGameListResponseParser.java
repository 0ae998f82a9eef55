/*
 * Reads a JumpToGameListResponse from a stream. The message has no known fields, so every nonzero
 * tag is handed to the unknown-field set. A tag of 0, or a false return from unknownFields.k, ends
 * the loop, after which the collected unknown fields become the message's c.
 */
package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.d2_2;

import java.io.IOException;

/** Parser for {@link JumpToGameListResponse} messages. */
public final class JumpToGameListResponseParser extends com.google.protobuf.d_2<JumpToGameListResponse> {
    @Override
    public final Object a(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
        try {
            W1_2 message = new JumpToGameListResponse();
            // Rejects a null extension registry before reading anything.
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
                        }
                    } catch (d2_2 e) {
                        // The partly read message rides on the exception; I/O errors are first
                        // wrapped into the same exception type.
                        e.a = message;
                        throw e;
                    } catch (IOException e) {
                        d2_2 exception = new d2_2(e);
                        exception.a = message;
                        throw exception;
                    }
                } catch (Throwable e) {
                    // Builds the unknown fields into the message before any exception leaves the
                    // loop, so the partial message carries everything read so far.
                    message.c = unknownFields.build();
                    throw e;
                }
            }
            message.c = unknownFields.build();
            return message;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
