/*
 * Parses a TestResponse tag by tag. A field 1 value is stored as bytes and marked in bit 1, other
 * tags go to an unknown-field set, and the finally block attaches that set to the result even when
 * parsing fails.
 */
package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.d2_2;
import com.google.protobuf.d_2;
import com.google.protobuf.i_2;
import com.google.protobuf.j_2;

import java.io.IOException;

public final class TestResponseParser extends d_2<TestResponse> {
  @Override
  public final Object a(j_2 input, B1_2 extensionRegistry)
      throws d2_2 {
    TestResponse result = new TestResponse();
    extensionRegistry.getClass();
    D2_2 unknownFields = H2_2.h();

    boolean done;
    done = false;
    try {
      while (!done) {
        try {
          int tag = input.q();
          if (tag != 0) {
            // 10 is field 1 with the length-delimited wire type, (1 << 3) | 2.
            if (tag == 10) {
              i_2 bytes = input.g();
              result.bits = 1 | result.bits;
              result.text = bytes;
              continue;
            }

            if (unknownFields.k(tag, input)) {
              continue;
            }
          }

          done = true;
        } catch (d2_2 e) {
          // Attaching the partial result lets mergeFromStream keep what was read before the error.
          e.a = result;
          throw e;
        } catch (IOException e) {
          d2_2 wrapped = new d2_2(e);
          wrapped.a = result;
          throw wrapped;
        }
      }
    } finally {
      result.c = unknownFields.build();
    }

    return result;
  }
}
