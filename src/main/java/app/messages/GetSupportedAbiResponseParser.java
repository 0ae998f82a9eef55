/*
 * Reads a GetSupportedAbiResponse from a protobuf stream. Tag 10 stores the bytes from input.g()
 * in value and sets bit 1. Every other nonzero tag goes to unknownFields.k, and a zero tag or a
 * false result from k ends the loop. The collected unknown fields are built into c on success and
 * before any exception leaves, so the partial message attached to a d2_2 keeps them.
 */
package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.d2_2;

import java.io.IOException;

/**
 * parses GetSupportedAbiResponse: field 1 is a length-delimited string, anything else is kept as unknown
 */
public final class GetSupportedAbiResponseParser extends com.google.protobuf.d_2<GetSupportedAbiResponse> {
   @Override
   public final Object a(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
      try {
         GetSupportedAbiResponse instance = new GetSupportedAbiResponse();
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
                  if (tag != 0) {
                     // 10 is (1 << 3) | 2, meaning field 1 with the length-delimited wire type. A
                     // repeated field 1 overwrites the earlier value.
                     if (tag == 10) {
                        com.google.protobuf.i_2 value = input.g();
                        instance.bitField |= 1;
                        // Stored as an i_2 rather than a String; getValue converts it when it is
                        // first read.
                        instance.value = value;
                        continue;
                     }

                     if (unknownFields.k(tag, input)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (d2_2 parseError) {
                  parseError.a = instance;
                  throw parseError;
               } catch (IOException ioError) {
                  // Wrapping the I/O failure lets GetSupportedAbiResponseBuilder.mergeFromStream
                  // recover the partial message from field a.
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
