/*
 * Holds a message with no declared fields, so its whole content is the field c, which the parser
 * fills from its unknownFields. Writing, size, equality and hash all come from c alone. Builders
 * come from m(): the shared defaultInstance gets a fresh empty GetSupportedAbiRequestBuilder, and
 * any other instance is merged into a new one. Size and hash are cached in the inherited fields b
 * and a after the first call.
 */
package app.messages;

import app.bridge.ResponseBuilder;

import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.k2_2;

import java.io.IOException;

public final class GetSupportedAbiRequest extends W1_2 {

   public static final GetSupportedAbiRequest defaultInstance = new GetSupportedAbiRequest();
   /**
    * Holds 1 once isInitialized has answered true, 0 for false and -1 before the first check. The
    * builder-taking constructor leaves it at 0, so builders set it to -1 themselves.
    */
   public byte memoizedIsInitialized;
   public static final GetSupportedAbiRequestParser PARSER = new GetSupportedAbiRequestParser();

   @Override
   public final com.google.protobuf.c_2 getDefaultInstanceForType() {
      return defaultInstance;
   }

   @Override
   public final H2_2 e() {
      return this.c;
   }

   @Override
   public final com.google.protobuf.a_2 w(ResponseBuilder parent) {
      return new GetSupportedAbiRequestBuilder(parent);
   }

   @Override
   public final int getSerializedSize() {
      // A value of -1 in b means the size is not yet computed. With no declared fields, the size
      // is just c's serialized size.
      int size = this.b;
      if (size != -1) {
         return size;
      } else {
         this.b = this.c.getSerializedSize();
         return this.b;
      }
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         // There are no required fields, so the first check succeeds and caches 1.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void a(com.google.protobuf.k_2 output) throws IOException {
      this.c.a(output);
   }

   @Override
   public final GetSupportedAbiRequestBuilder m() {
      // The shared default instance has nothing to copy, so it gets a plain new builder instead of
      // a merge.
      if (this == defaultInstance) {
         return new GetSupportedAbiRequestBuilder();
      }
      GetSupportedAbiRequestBuilder builder = new GetSupportedAbiRequestBuilder();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final V1_2 u() {
      V1_2 table = RoomDescriptors.extraThirteenAccessorTable;
      table.c(GetSupportedAbiRequest.class, GetSupportedAbiRequestBuilder.class);
      return table;
   }

   @Override
   public final int hashCode() {
      int hash = this.a;
      // A value of 0 marks the hash as not computed, so a hash that works out to 0 is recomputed
      // on each call. Example: descriptor hash D and unknown-field hash U give (779 + D) * 29 + U.
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + RoomDescriptors.extraThirteenDescriptor.hashCode();
         hash = hash * 29 + this.c.hashCode();
         this.a = hash;
         return hash;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof GetSupportedAbiRequest)) {
         // Anything that is not a GetSupportedAbiRequest falls to the superclass rule rather than
         // being reported unequal here.
         return super.equals(obj);
      } else {
         GetSupportedAbiRequest other = (GetSupportedAbiRequest)obj;
         boolean result = true;
         result = result && this.c.equals(other.c);
         return result;
      }
   }

   public GetSupportedAbiRequest(I1_2 builder) {
      super(builder);
   }

   public GetSupportedAbiRequest() {
      this.memoizedIsInitialized = -1;
   }

   @Override
   public final k2_2 newBuilderForType() {
      return defaultInstance.m();
   }

   @Override
   public final k2_2 toBuilder() {
      return this.m();
   }

   @Override
   public final com.google.protobuf.a_2 k() {
      return defaultInstance.m();
   }
}
