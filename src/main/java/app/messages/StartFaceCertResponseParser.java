package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.d2_2;
import com.google.protobuf.d_2;
import com.google.protobuf.i_2;
import com.google.protobuf.j_2;

import java.io.IOException;

/**
 * Reads a StartFaceCertResponse from input, field by field, until tag 0 or the end of the group.
 */
public final class StartFaceCertResponseParser extends d_2<StartFaceCertResponse> {
   @Override
   public final Object a(j_2 input, B1_2 extensionRegistry) {
      try {
         StartFaceCertResponse result = new StartFaceCertResponse();
         // rejects a null registry
         extensionRegistry.getClass();
         D2_2 unknownFields = H2_2.h();
         boolean done = false;

         while(!done) {
            try {
               try {
                  // lets the checked parse exception be caught below
                  if(false) {
                     throw (d2_2)null;
                  }
                  // A tag is the field number shifted left by 3 plus the wire type. So 8 is field
                  // 1 as a varint, and 18 and 26 are fields 2 and 3 as length-delimited bytes.
                  int tag = input.q();
                  if(tag != 0) {
                     if(tag == 8) {
                        result.bitField |= 1;
                        // A repeated field simply overwrites its value, so the last occurrence
                        // wins.
                        result.number = input.n();
                        continue;
                     }

                     if(tag == 18) {
                        // Bytes are stored undecoded. StartFaceCertResponse's getters turn them into text
                        // later.
                        i_2 bs = input.g();
                        result.bitField |= 2;
                        result.name = bs;
                        continue;
                     }

                     if(tag == 26) {
                        i_2 bs = input.g();
                        result.bitField |= 4;
                        result.label = bs;
                        continue;
                     }

                     // unknown fields are kept; false ends the message
                     if(unknownFields.k(tag, input)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (d2_2 e) {
                  // The partly filled result travels on the exception so a caller can merge what
                  // was already read.
                  e.a = result;
                  throw e;
               } catch (IOException e) {
                  d2_2 wrapped = new d2_2(e);
                  wrapped.a = result;
                  throw wrapped;
               }
            } catch (Throwable e) {
               // Unknown fields collected so far are attached even when parsing fails.
               result.c = unknownFields.build();
               throw e;
            }
         }

         result.c = unknownFields.build();
         return result;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
