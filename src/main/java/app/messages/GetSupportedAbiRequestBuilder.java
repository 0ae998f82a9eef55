/*
 * Builds GetSupportedAbiRequest values, whose only content is unknown fields. Content arrives by
 * merging another message through mergeFrom, or by parsing a stream with mergeFromStream.
 * mergeFromStream runs PARSER and merges what it got, even a partial result when parsing fails.
 * Each build path (build, buildPartial, j and i) makes a new message from this builder, resets its
 * memoizedIsInitialized to -1 and then calls E().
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
import com.google.protobuf.l2_2;
import com.google.protobuf.p1_2;

/**
 * builder for GetSupportedAbiRequest; its only content is unknown fields
 */
public final class GetSupportedAbiRequestBuilder extends I1_2 {

   public GetSupportedAbiRequestBuilder() {
      // Passes no parent, unlike the constructor used by GetSupportedAbiRequest.w.
      super(null);
      // makes sure GetSupportedAbiRequest and its default instance are initialized
      GetSupportedAbiRequest defaultMessage = GetSupportedAbiRequest.defaultInstance;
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
      return (GetSupportedAbiRequestBuilder)this.y();
   }

   @Override
   public final h1_2 d() {
      return RoomDescriptors.extraThirteenDescriptor;
   }

   @Override
   public final com.google.protobuf.c_2 getDefaultInstanceForType() {
      return GetSupportedAbiRequest.defaultInstance;
   }

   @Override
   public final l2_2 build() {
      GetSupportedAbiRequest result = new GetSupportedAbiRequest(this);
      // The builder-taking message constructor leaves this byte at 0, which isInitialized would
      // read as false. Setting -1 makes the first check run.
      result.memoizedIsInitialized = -1;
      this.E();
      // GetSupportedAbiRequest.isInitialized turns -1 into true, so this branch does not throw here
      if (!result.isInitialized()) {
         throw com.google.protobuf.a_2.t(result);
      } else {
         return result;
      }
   }

   @Override
   public final l2_2 buildPartial() {
      GetSupportedAbiRequest result = new GetSupportedAbiRequest(this);
      result.memoizedIsInitialized = -1;
      this.E();
      return result;
   }

   @Override
   public final com.google.protobuf.a_2 o(com.google.protobuf.c_2 other) {
      if (other instanceof GetSupportedAbiRequest) {
         this.mergeFrom((GetSupportedAbiRequest)other);
         return this;
      } else {
         // Messages of any other type go to the superclass merge.
         super.o(other);
         return this;
      }
   }

   @Override
   public final com.google.protobuf.a_2 q(com.google.protobuf.c_2 other) {
      if (other instanceof GetSupportedAbiRequest) {
         this.mergeFrom((GetSupportedAbiRequest)other);
         return this;
      } else {
         // q routes other message types to super.o as well, so o and q behave alike.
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
         // This stays null unless the parser failed with a d2_2 carrying a partial message in its
         // field a.
         GetSupportedAbiRequest partialValue = null;
         GetSupportedAbiRequest parsedMessage;
         try {
            try {
               // lets the catch below name the checked exception the parser throws undeclared
               if (false) {
                  throw (d2_2) null;
               }
               parsedMessage = (GetSupportedAbiRequest)GetSupportedAbiRequest.PARSER.a(input, extensionRegistry);
            } catch (d2_2 parseError) {
               partialValue = (GetSupportedAbiRequest)parseError.a;
               // Throws the result of parseError.c() in place of parseError itself. partialValue
               // is already saved for the merge in the outer catch.
               throw parseError.c();
            }
         } catch (Throwable error) {
            // Merges what was read before the failure, so content parsed up to the error is kept
            // in this builder, and then rethrows.
            if (partialValue != null) {
               this.mergeFrom(partialValue);
            }
            throw error;
         }
         this.mergeFrom(parsedMessage);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void mergeFrom(GetSupportedAbiRequest other) {
      // Merging the shared empty instance would add nothing, so it returns early by identity.
      if (other == GetSupportedAbiRequest.defaultInstance) {
         return;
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
      // Same steps as buildPartial.
      GetSupportedAbiRequest result = new GetSupportedAbiRequest(this);
      result.memoizedIsInitialized = -1;
      this.E();
      return result;
   }

   @Override
   public final com.google.protobuf.c_2 i() {
      GetSupportedAbiRequest result = new GetSupportedAbiRequest(this);
      result.memoizedIsInitialized = -1;
      this.E();
      // Same check as build, and it cannot fail for the same reason.
      if (!result.isInitialized()) {
         throw com.google.protobuf.a_2.t(result);
      } else {
         return result;
      }
   }

   @Override
   public final V1_2 B() {
      V1_2 table = RoomDescriptors.extraThirteenAccessorTable;
      table.c(GetSupportedAbiRequest.class, GetSupportedAbiRequestBuilder.class);
      return table;
   }

   /**
    * used by GetSupportedAbiRequest.w, which passes a parent
    */
   public GetSupportedAbiRequestBuilder(J1_2 parent) {
      super(parent);
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
