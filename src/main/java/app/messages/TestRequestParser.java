/*
 * Reads a TestRequest field by field until tag 0 or a tag the unknown-field set declines, storing
 * name as undecoded bytes and attaching unknown fields whether parsing ends normally or fails.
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

public final class TestRequestParser extends d_2<TestRequest> {
  @Override
  public final Object a(j_2 input, B1_2 extensionRegistry)
      throws d2_2 {
    TestRequest result = new TestRequest();
    // getClass throws NullPointerException on a null registry.
    extensionRegistry.getClass();
    D2_2 unknownFields = H2_2.h();

    boolean done;
    done = false;
    try {
      while (!done) {
        try {
          int tag = input.q();
          switch (tag) {
            case 0:
              done = true;
              break;
            // A tag is the field number shifted left by 3 plus the wire type: 10 is field 1
            // length-delimited and 16 is field 2 as a varint. A repeated field overwrites, so the
            // last one wins.
            case 10:
              i_2 bytes = input.g();
              result.bits = 1 | result.bits;
              result.name = bytes;
              break;
            case 16:
              result.bits |= 2;
              result.number = input.n();
              break;
            default:
              if (unknownFields.k(tag, input)) {
                break;
              }

              done = true;
          }
        } catch (d2_2 e) {
          // The partly filled result travels on the exception so a caller can merge what was
          // already read.
          e.a = result;
          throw e;
        } catch (IOException e) {
          d2_2 wrapped = new d2_2(e);
          wrapped.a = result;
          throw wrapped;
        }
      }
    } finally {
      // Runs on failure too, so a partial result still carries the unknown fields read so far.
      result.c = unknownFields.build();
    }

    return result;
  }
}
