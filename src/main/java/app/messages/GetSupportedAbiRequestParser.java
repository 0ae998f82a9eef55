/*
 * Reads a GetSupportedAbiRequest from a protobuf stream. Each nonzero tag is passed to
 * unknownFields.k, and a zero tag or a false result from k ends the loop. The collected unknown
 * fields are built into the message's c both on normal exit and when an exception leaves the loop.
 * A partial message attached to the thrown d2_2 therefore still carries them.
 */
package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.d2_2;

import java.io.IOException;

/**
 * parses GetSupportedAbiRequest, which declares no fields; every nonzero tag goes to unknown fields
 */
public final class GetSupportedAbiRequestParser extends com.google.protobuf.d_2<GetSupportedAbiRequest> {
   @Override
   public final Object a(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
      try {
         W1_2 instance = new GetSupportedAbiRequest();
         // Throws NullPointerException for a null extensionRegistry, which is not otherwise used.
         extensionRegistry.getClass();
         D2_2 unknownFields = H2_2.h();
         boolean done = false;

         while(!done) {
            try {
               try {
                  // lets the catch below name the checked exception
                  if (false) {
                     throw (d2_2) null;
                  }
                  int tag = input.q();
                  if (tag != 0 && unknownFields.k(tag, input)) {
                     continue;
                  }

                  done = true;
               } catch (d2_2 parseError) {
                  parseError.a = instance;
                  throw parseError;
               } catch (IOException ioError) {
                  // An I/O failure is wrapped into a d2_2, so that
                  // GetSupportedAbiRequestBuilder.mergeFromStream can read the partial message
                  // from its field a.
                  d2_2 ex = new d2_2(ioError);
                  ex.a = instance;
                  throw ex;
               }
            } catch (Throwable error) {
               instance.c = unknownFields.build();
               throw error;
            }
         }

         instance.c = unknownFields.build();
         return instance;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
