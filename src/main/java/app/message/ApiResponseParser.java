/*
 * Reads ApiResponse fields from a j_2 input tag by tag. The loop stops at a zero tag or when the
 * unknown-field set refuses a tag, and unrecognised tags are stored in result.c. A failure carries
 * the partly filled result on the thrown d2_2, which ApiResponseBuilder.mergeFromStream merges
 * before rethrowing.
 */
package app.message;

import com.google.protobuf.B1_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.d2_2;
import com.google.protobuf.j_2;

import java.io.IOException;

public final class ApiResponseParser
        extends com.google.protobuf.d_2<ApiResponse> {

    @Override
    public final Object a(
            j_2 input,
            B1_2 extensionRegistry)
            throws d2_2 {

        final ApiResponse result =
                new ApiResponse();

        // Throws NullPointerException at once when no registry is given.
        extensionRegistry.getClass();

        final D2_2 unknownFields =
                H2_2.h();

        boolean done = false;

        try {
            while (!done) {
                try {
                    final int tag = input.q();

                    // A tag is field number*8 + wire type. So 8 is field 1 as a varint, 18 = 2*8+2
                    // is field 2 length-delimited, and 26 and 34 are fields 3 and 4. A repeated
                    // tag overwrites the earlier value.
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            break;

                        case 8:
                            result.errCode =
                                    input.m();
                            break;

                        case 18:
                            result.data =
                                    input.g();
                            break;

                        case 26:
                            result.errMsg =
                                    input.p();
                            break;

                        case 34:
                            result.detail =
                                    input.p();
                            break;

                        default:
                            // A false result also stops the loop, just as tag 0 does.
                            if (!unknownFields.k(tag, input)) {
                                done = true;
                            }
                            break;
                    }

                } catch (d2_2 e) {
                    e.a = result;
                    throw e;

                } catch (IOException e) {
                    // Other I/O errors are wrapped so callers see a single exception type, still
                    // carrying the partial result.
                    final d2_2 invalid =
                            new d2_2(e);

                    invalid.a = result;
                    throw invalid;
                }
            }
        } finally {
            // Runs on failure too, so a partial result attached to an exception already carries
            // the unknown fields read so far.
            result.c =
                    unknownFields.build();
        }

        return result;
    }
}
