/*
 * Collects field values for a StartFaceCertResponse and turns them into a message. mergeFrom
 * copies each field that is present in a message and sets its bit. mergeFromInput runs
 * StartFaceCertResponse.parser and merges the result, or merges the partly read message when
 * parsing fails. buildPartial copies the values and bits into a new message. build and i add an
 * isInitialized check, which this message's fields never make fail.
 */
package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.J1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.a_2;
import com.google.protobuf.c_2;
import com.google.protobuf.d2_2;
import com.google.protobuf.h1_2;
import com.google.protobuf.j_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.l2_2;
import com.google.protobuf.p1_2;

import java.io.Serializable;

/**
 * Builder for StartFaceCertResponse. Bit 1 marks sequence, 2 label and 4 note. In the message these become
 * number, name and label, in that order.
 */
public final class StartFaceCertResponseBuilder extends I1_2 {
   public int bits;
   public long sequence;
   public Serializable label;
   public Serializable note;

   @Override
   public final V1_2 B() {
      V1_2 table = RoomDescriptors.errorAccessorTable;
      table.c(StartFaceCertResponse.class, StartFaceCertResponseBuilder.class);
      return table;
   }

   @Override
   public final StartFaceCertResponse buildPartial() {
      // Bits carry over one to one; for example, bits 5 gives bitField 5, with number and label
      // present and name absent. name and label are assigned even when their bit is clear, so an
      // unset field still holds the builder's value but reads as absent.
      StartFaceCertResponse result = new StartFaceCertResponse(this);
      result.memoizedIsInitialized = -1;
      int fromBits = this.bits;
      int toBits;
      if((fromBits & 1) != 0) {
         // number is copied only when bit 1 is set; otherwise it keeps whatever StartFaceCertResponse(this)
         // gave it.
         result.number = this.sequence;
         toBits = 1;
      } else {
         toBits = 0;
      }

      if((fromBits & 2) != 0) {
         toBits |= 2;
      }

      result.name = this.label;
      if((fromBits & 4) != 0) {
         toBits |= 4;
      }

      result.label = this.note;
      result.bitField = toBits;
      this.E();
      return result;
   }

   public final void mergeFrom(StartFaceCertResponse other) {
      // Copying the shared default would add nothing, so the method returns before any bit
      // changes.
      if(other == StartFaceCertResponse.defaultInstance) {
         return;
      }

      if((other.bitField & 1) != 0) {
         long newNumber = other.number;
         this.bits |= 1;
         this.sequence = newNumber;
         this.F();
      }

      // Each present field overwrites the builder's value as it is stored, whether String or
      // bytes, and sets its bit. Absent fields leave the builder unchanged.
      if(other.hasName()) {
         this.bits |= 2;
         this.label = other.name;
         this.F();
      }

      if(other.hasLabel()) {
         this.bits |= 4;
         this.note = other.label;
         this.F();
      }

      this.C(other.c);
      this.F();
   }

   public final void mergeFromInput(j_2 input, B1_2 registry) {
      try {
         StartFaceCertResponse partial = null;
         StartFaceCertResponse parsed;
         try {
            try {
               // lets the parser's checked exception be caught below
               if(false) {
                  throw (d2_2)null;
               }
               // On a parse failure the parsers attach the partly read message to the exception's
               // a field. The value of e.c() is then thrown in its place.
               parsed = (StartFaceCertResponse)StartFaceCertResponse.parser.a(input, registry);
            } catch (d2_2 e) {
               partial = (StartFaceCertResponse)e.a;
               throw e.c();
            }
         } catch (Throwable e) {
            // Fields read before the failure are merged before the error propagates, so the
            // builder keeps them. partial stays null for errors that carry no message.
            if(partial != null) {
               this.mergeFrom(partial);
            }
            throw e;
         }

         this.mergeFrom(parsed);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public final l2_2 build() {
      StartFaceCertResponse result = this.buildPartial();
      // The message check passes here, because buildPartial leaves memoizedIsInitialized at -1.
      if(!result.isInitialized()) {
         throw a_2.t(result);
      } else {
         return result;
      }
   }

   @Override
   public final k2_2 c(j_2 input, B1_2 registry) {
      this.mergeFromInput(input, registry);
      return this;
   }

   @Override
   public final Object clone() {
      return (StartFaceCertResponseBuilder)this.y();
   }

   @Override
   public final h1_2 d() {
      return RoomDescriptors.errorDescriptor;
   }

   @Override
   public final c_2 getDefaultInstanceForType() {
      return StartFaceCertResponse.defaultInstance;
   }

   @Override
   public final a_2 h(p1_2 field, Object val) {
      this.x(field, val);
      return this;
   }

   @Override
   public final c_2 i() {
      StartFaceCertResponse result = this.buildPartial();
      if(!result.isInitialized()) {
         throw a_2.t(result);
      } else {
         return result;
      }
   }

   @Override
   public final boolean isInitialized() {
      // StartFaceCertResponse has no required field here, so the builder always reports itself initialized.
      return true;
   }

   @Override
   public final c_2 j() {
      // Builds without the initialization check that build and i make.
      return this.buildPartial();
   }

   @Override
   public final a_2 o(c_2 message) {
      // Messages of this type are merged field by field; any other message goes to super.o.
      if(message instanceof StartFaceCertResponse) {
         this.mergeFrom((StartFaceCertResponse)message);
         return this;
      }
      super.o(message);
      return this;
   }

   @Override
   public final a_2 p_4(j_2 input, B1_2 registry) {
      this.mergeFromInput(input, registry);
      return this;
   }

   @Override
   public final a_2 q(c_2 message) {
      if(message instanceof StartFaceCertResponse) {
         this.mergeFrom((StartFaceCertResponse)message);
         return this;
      }
      super.o(message);
      return this;
   }

   @Override
   public final a_2 r(H2_2 unknownFields) {
      this.C(unknownFields);
      return this;
   }

   @Override
   public final a_2 u(p1_2 field, Object value) {
      this.G(field, value);
      return this;
   }

   @Override
   public final a_2 w(H2_2 unknownFields) {
      // Unlike r, which passes the fields to C, this stores them in d as given, replacing the
      // previous set.
      this.d = unknownFields;
      this.F();
      return this;
   }

   public StartFaceCertResponseBuilder() {
      // Starts label and note as empty strings. The parent-taking constructor below leaves them
      // unset, which is why StartFaceCertResponse.w sets them itself.
      super((J1_2)null);
      this.label = "";
      this.note = "";
      StartFaceCertResponse defaults = StartFaceCertResponse.defaultInstance;
   }

   public StartFaceCertResponseBuilder(J1_2 parent) {
      super(parent);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
