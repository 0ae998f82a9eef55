/*
 * Reads an ExitAppResponse from a protobuf input stream, putting each nonzero tag into
 * unknownFields until a zero tag, or a false result from unknownFields.k, ends the loop. On
 * failure the partly read message travels on the thrown d2_2 in its field a. The unknown fields
 * gathered so far are stored on that message whether reading ends normally or by an exception.
 */
package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.d2_2;

import java.io.IOException;

/**
 * Builds an ExitAppResponse. Only unknown fields are read.
 */
public final class ExitAppResponseParser extends com.google.protobuf.d_2<ExitAppResponse> {
    public ExitAppResponseParser() {
    }

    @Override
    public final Object a(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
       try {
          W1_2 m = new ExitAppResponse();
          // Calling getClass throws NullPointerException when extensionRegistry is null, before
          // any input is read.
          extensionRegistry.getClass();
          D2_2 unknownFields = H2_2.h();

          try {
             boolean done = false;
             while (!done) {
                try {
                   // Lets the compiler accept the catch below.
                   if (false) {
                      throw (d2_2) null;
                   }
                   int tag = input.q();
                   if (tag != 0 && unknownFields.k(tag, input)) {
                      continue;
                   }

                   done = true;
                } catch (d2_2 e) {
                   e.a = m;
                   throw e;
                } catch (IOException e) {
                   d2_2 wrapped = new d2_2(e);
                   wrapped.a = m;
                   throw wrapped;
                }
             }
          } finally {
             // This runs on success and on failure alike, so a caller reading e.a after an error
             // still sees the unknown fields gathered before it.
             m.c = unknownFields.build();
          }

          return m;
       } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
       }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       throw (T) thrown;
    }
 }
