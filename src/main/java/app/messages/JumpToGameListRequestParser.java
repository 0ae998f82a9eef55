/*
 * Reads a JumpToGameListRequest from a stream tag by tag, storing the four known fields with their
 * presence bits. Every other nonzero tag goes into an unknown-field set. Any failure still leaves
 * the partly filled message, with the unknown fields read so far, attached to the thrown
 * exception.
 */
package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.d2_2;

import java.io.IOException;

/**
 * Parses a JumpToGameListRequest with four known fields. Every other nonzero tag goes to the unknown-field
 * set.
 */
public final class JumpToGameListRequestParser extends com.google.protobuf.d_2<JumpToGameListRequest> {

	 @Override
	 public final Object a(
           com.google.protobuf.j_2 ri, B1_2 extensionRegistry) {
              try {
        	  JumpToGameListRequest resultado = new JumpToGameListRequest();
         // A null extension registry is rejected before any input is read.
         if (extensionRegistry == null) {
             throw new NullPointerException();
         }
         D2_2 unknownFields = H2_2.h();
         try {
         // Lets the compiler accept the checked catch below.
         if (false) {
             throw (d2_2) null;
         }
         boolean done = false;
         while (!done) {
            int tag = ri.q();
            switch (tag) {
                   // A tag of 0 ends the loop, and so does a false return from unknownFields.k for
                   // an unrecognised tag.
                   case 0:
                     done = true;
                     break;
                   default: {
                     if (!unknownFields.k(tag, ri)) {
                     done = true;
                     }
                    break;
                   }
                   // Each tag is field number times 8 plus wire type. 10 is field 1 with type 2
                   // (length-delimited), 16 and 24 are fields 2 and 3 with type 0 (varint), and 34
                   // is field 4 with type 2.
                   case 10: { // 1
                    
                   	com.google.protobuf.i_2 bs = ri.g();
                   	resultado.bitField0_ |= 0x00000001;
                   	// A field that appears more than once overwrites the earlier value, so the
                   	// last occurrence wins.
                   	resultado.name_ = bs;
                   	break;
                    
                   }
                   case 16: { // 2
                  
                   	resultado.bitField0_ |= 0x00000002;
                   	resultado.startTime_ = ri.n();
                   	break;
                    
                   }
                   case 24: { // 3
                  
                   	resultado.bitField0_ |= 0x00000004;
                   	resultado.endTime_ = ri.n();
                   	break;
                  
                   }
                   case 34: { // 4
                  
                   	com.google.protobuf.i_2 bs = ri.g();
                   	resultado.bitField0_ |= 0x00000008;
                   	resultado.label_ = bs;
                   	break;
                  
                   }
           }
         }
     } catch (d2_2 e) {
            e.a = resultado;
            throw e;
      } catch (IOException e) {
            // Plain I/O errors are wrapped so callers see a single exception type that carries the
            // partial message.
            d2_2 wrapped = new d2_2(e);
            wrapped.a = resultado;
            throw wrapped;
      } finally {
              // Runs on success and failure alike, so a message thrown with an exception still
              // holds the unknown fields gathered so far.
              resultado.c = unknownFields.build();
          }
     return resultado;
              } catch (Throwable undeclared) {
                  throw rethrow(undeclared);
              }
 }

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    throw (T) thrown;
	}
	
}
