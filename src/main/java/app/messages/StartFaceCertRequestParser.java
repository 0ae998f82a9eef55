package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.d2_2;

import java.io.IOException;

public final class StartFaceCertRequestParser extends com.google.protobuf.d_2<StartFaceCertRequest> {
    public StartFaceCertRequestParser() {
    }

    @Override
    public final Object a(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
       try {
          // Builds a StartFaceCertRequest. Fields 1 to 5 are read as raw bytes with no decoding, and each sets
          // its own bit in bits.
          StartFaceCertRequest m = new StartFaceCertRequest();
          // Throws NullPointerException on a null registry before any input is read.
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
                   // Tag 0 ends the input.
                   if (tag != 0) {
                      // A tag is the field number shifted left 3, ORed with wire type 2
                      // (length-delimited). So 10 = 1 << 3 | 2, 18 is field 2, 26 field 3, 34
                      // field 4 and 42 = 5 << 3 | 2.
                      if (tag == 10) {
                         com.google.protobuf.i_2 bytes = input.g();
                         // The bits are 1 name, 2 title, 4 author, 8 subject and 16 summary. A
                         // field seen twice keeps the later value and its bit stays set.
                         m.bits |= 1;
                         m.name = bytes;
                         continue;
                      }

                      if (tag == 18) {
                         com.google.protobuf.i_2 bytes = input.g();
                         m.bits |= 2;
                         m.title = bytes;
                         continue;
                      }

                      if (tag == 26) {
                         com.google.protobuf.i_2 bytes = input.g();
                         m.bits |= 4;
                         m.author = bytes;
                         continue;
                      }

                      if (tag == 34) {
                         com.google.protobuf.i_2 bytes = input.g();
                         m.bits |= 8;
                         m.subject = bytes;
                         continue;
                      }

                      if (tag == 42) {
                         com.google.protobuf.i_2 bytes = input.g();
                         m.bits |= 16;
                         m.summary = bytes;
                         continue;
                      }

                      // Every other tag, including these field numbers with another wire type,
                      // goes to unknownFields. A false result from k stops the loop as if the
                      // input had ended.
                      if (unknownFields.k(tag, input)) {
                         continue;
                      }
                   }

                   done = true;
                } catch (d2_2 e) {
                   // The partly filled StartFaceCertRequest rides on the exception, keeping the fields and bits
                   // read so far.
                   e.a = m;
                   throw e;
                } catch (IOException e) {
                   d2_2 wrapped = new d2_2(e);
                   wrapped.a = m;
                   throw wrapped;
                }
             }
          } finally {
             // Runs on failure too, so a StartFaceCertRequest attached to a thrown exception still has c set.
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
