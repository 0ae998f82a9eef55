/*
 * Collects a value for GetSupportedAbiResponse from setValue, from merging another message, or
 * from parsing a stream through GetSupportedAbiResponse.parser. buildPartial then turns it into a
 * message. Bit 1 of bitField records whether value was set and is copied into the message, so an
 * untouched builder yields a message whose value reads as "" but counts as absent. build, i and j
 * all go through buildPartial, which calls E() after making each message.
 */
package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.J1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.d2_2;
import com.google.protobuf.h1_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.p1_2;

import java.io.Serializable;

/**
 * builder for GetSupportedAbiResponse; bit 1 of bitField says whether value was set
 */
public final class GetSupportedAbiResponseBuilder extends I1_2 {

   public int bitField;
   public Serializable value;

   public GetSupportedAbiResponseBuilder() {
      super(null);
      // Starts at "", so a builder that never got a value hands "" to the message.
      this.value = "";
      // makes sure GetSupportedAbiResponse and its default instance are initialized
      GetSupportedAbiResponse defaultMessage = GetSupportedAbiResponse.defaultInstance;
   }

   @Override
   public final com.google.protobuf.a_2 h(p1_2 field, Object value) {
      this.x(field, value);
      return this;
   }

   @Override
   public final com.google.protobuf.a_2 u(p1_2 field, Object value) {
      this.G(field, value);
      return this;
   }

   @Override
   public final com.google.protobuf.a_2 w(H2_2 unknownFields) {
      // Replaces the builder's unknown fields outright, while r hands them to C instead.
      this.d = unknownFields;
      this.F();
      return this;
   }

   @Override
   public final com.google.protobuf.a_2 r(H2_2 unknownFields) {
      this.C(unknownFields);
      return this;
   }

   @Override
   public final Object clone() {
      return (GetSupportedAbiResponseBuilder)this.y();
   }

   @Override
   public final h1_2 d() {
      return RoomDescriptors.abisDescriptor;
   }

   @Override
   public final com.google.protobuf.c_2 getDefaultInstanceForType() {
      return GetSupportedAbiResponse.defaultInstance;
   }

   @Override
   public final GetSupportedAbiResponse build() {
      // GetSupportedAbiResponse.isInitialized turns -1 into true, so build never throws here
      GetSupportedAbiResponse result = this.buildPartial();
      if (!result.isInitialized()) {
         throw com.google.protobuf.a_2.t(result);
      } else {
         return result;
      }
   }

   @Override
   public final GetSupportedAbiResponse buildPartial() {
      GetSupportedAbiResponse result = new GetSupportedAbiResponse(this);
      // The builder-taking message constructor leaves this byte at 0, which isInitialized would
      // read as false. Setting -1 lets the first check run.
      result.memoizedIsInitialized = -1;
      int from_bitField = this.bitField;
      int to_bitField = 0;
      // Only bit 1 is carried over; any other bits set in the builder's bitField are dropped.
      if ((from_bitField & 1) == 1) {
         to_bitField |= 1;
      }

      // value is copied whether or not bit 1 is set; the bit alone decides whether it is written
      // out.
      result.value = this.value;
      result.bitField = to_bitField;
      this.E();
      return result;
   }

   @Override
   public final com.google.protobuf.a_2 o(com.google.protobuf.c_2 other) {
      if (other instanceof GetSupportedAbiResponse) {
         this.mergeFrom((GetSupportedAbiResponse)other);
         return this;
      } else {
         // Messages of any other type go to the superclass merge.
         super.o(other);
         return this;
      }
   }

   @Override
   public final com.google.protobuf.a_2 q(com.google.protobuf.c_2 other) {
      if (other instanceof GetSupportedAbiResponse) {
         this.mergeFrom((GetSupportedAbiResponse)other);
         return this;
      } else {
         super.o(other);
         return this;
      }
   }

   @Override
   public final k2_2 c(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final com.google.protobuf.a_2 p_4(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   public final void mergeFromStream(com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
      try {
         GetSupportedAbiResponse partialValue = null;
         GetSupportedAbiResponse parsedMessage;
         try {
            try {
               // lets the catch below name the checked exception the parser throws undeclared
               if (false) {
                  throw (d2_2) null;
               }
               parsedMessage = (GetSupportedAbiResponse)GetSupportedAbiResponse.parser.a(input, extensionRegistry);
            } catch (d2_2 parseError) {
               // This stays null unless the parser failed with a d2_2 carrying a partial message
               // in its field a.
               partialValue = (GetSupportedAbiResponse)parseError.a;
               throw parseError.c();
            }
         } catch (Throwable error) {
            if (partialValue != null) {
               // Keeps whatever value and unknown fields were read before the failure, and then
               // rethrows.
               this.mergeFrom(partialValue);
            }
            throw error;
         }
         this.mergeFrom(parsedMessage);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final GetSupportedAbiResponseBuilder setValue(String value) {
      // Marks the field as present, so even setValue("") is written out.
      this.bitField |= 1;
      this.value = value;
      this.F();
      return this;
   }

   public final void mergeFrom(GetSupportedAbiResponse other) {
      // Merging the shared empty instance would add nothing, so it returns early by identity.
      if (other == GetSupportedAbiResponse.defaultInstance) {
         return;
      }
      // Only a value the other message marked as set overwrites this one; an unset value leaves
      // the builder's value and bit as they were. The raw object is copied, so an i_2 stays an i_2
      // until getValue converts it.
      if ((other.bitField & 1) != 0) {
         this.bitField |= 1;
         this.value = other.value;
         this.F();
      }

      this.C(other.c);
      this.F();
   }

   @Override
   public final boolean isInitialized() {
      // There are no required fields, so a builder is always ready to build.
      return true;
   }

   @Override
   public final com.google.protobuf.c_2 j() {
      return this.buildPartial();
   }

   @Override
   public final com.google.protobuf.c_2 i() {
      // Same steps as build, and the check cannot fail for the same reason.
      GetSupportedAbiResponse result = this.buildPartial();
      if (!result.isInitialized()) {
         throw com.google.protobuf.a_2.t(result);
      } else {
         return result;
      }
   }

   @Override
   public final V1_2 B() {
      V1_2 table = RoomDescriptors.abisAccessorTable;
      table.c(GetSupportedAbiResponse.class, GetSupportedAbiResponseBuilder.class);
      return table;
   }

   /**
    * used by GetSupportedAbiResponse.w, which passes a parent
    */
   public GetSupportedAbiResponseBuilder(J1_2 parent) {
      super(parent);
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
