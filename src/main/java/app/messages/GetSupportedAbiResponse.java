/*
 * Holds a message with one optional string field, number 1, kept in value, plus unknown fields in
 * c. Bit 1 of bitField says whether value was set. Writing, size, hash and equality read value
 * only when that bit is on, so a value of "" with the bit off counts as absent, not empty. value
 * holds either a String or the i_2 the parser stored, and getValue turns the latter into a String
 * on demand.
 */
package app.messages;

import app.bridge.ResponseBuilder;

import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.k2_2;

import java.io.IOException;

import java.io.Serializable;

public final class GetSupportedAbiResponse extends W1_2 {
   public static final GetSupportedAbiResponse defaultInstance = new GetSupportedAbiResponse();

   public static GetSupportedAbiResponse getDefaultInstance() {
      return defaultInstance;
   }

   public byte memoizedIsInitialized;
   public int bitField;
   /**
    * volatile, so a String that getValue stores in place of an i_2 is seen by other threads
    * reading this field.
    */
   public volatile Serializable value;
   public static final GetSupportedAbiResponseParser parser = new GetSupportedAbiResponseParser();

   public final String getValue() {
      Object ref = this.value;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         // Anything that is not a String is taken to be an i_2, as GetSupportedAbiResponseParser
         // stores it.
         com.google.protobuf.i_2 bs = (com.google.protobuf.i_2)ref;
         String s = bs.p();
         // The String replaces the i_2 only when bs.l() is true; otherwise each call converts
         // again.
         if (bs.l()) {
            this.value = s;
         }

         return s;
      }
   }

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
      GetSupportedAbiResponseBuilder builder = new GetSupportedAbiResponseBuilder(parent);
      // Starts the builder's value at "", as the no-argument builder constructor also does.
      builder.value = "";
      return builder;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.b;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // Field 1 adds to the size only when bit 1 is set.
         if ((this.bitField & 1) == 1) {
            size += W1_2.q(1, this.value);
         }

         size += this.c.getSerializedSize();
         this.b = size;
         return size;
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
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void a(com.google.protobuf.k_2 output) throws IOException {
      if ((this.bitField & 1) == 1) {
         W1_2.x(output, 1, this.value);
      }

      this.c.a(output);
   }

   @Override
   public final GetSupportedAbiResponseBuilder m() {
      if (this == defaultInstance) {
         return new GetSupportedAbiResponseBuilder();
      }
      GetSupportedAbiResponseBuilder builder = new GetSupportedAbiResponseBuilder();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final V1_2 u() {
      V1_2 table = RoomDescriptors.abisAccessorTable;
      table.c(GetSupportedAbiResponse.class, GetSupportedAbiResponseBuilder.class);
      return table;
   }

   @Override
   public final int hashCode() {
      int hash = this.a;
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + RoomDescriptors.abisDescriptor.hashCode();
         if ((this.bitField & 1) == 1) {
            // Example: the hash starts as h = 779 + D for descriptor hash D. With value set it
            // becomes (37 * h + 1) * 53 + the string's hash, and then * 29 + the unknown-field
            // hash.
            hash = (37 * hash + 1) * 53 + this.getValue().hashCode();
         }

         hash = hash * 29 + this.c.hashCode();
         this.a = hash;
         return hash;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof GetSupportedAbiResponse)) {
         return super.equals(obj);
      } else {
         GetSupportedAbiResponse other = (GetSupportedAbiResponse)obj;
         boolean result = true;
         // Both messages must agree on whether value is set before their strings are compared.
         result = result && ((this.bitField & 1) == 1) == ((other.bitField & 1) == 1);
         if ((this.bitField & 1) == 1) {
            result = result && this.getValue().equals(other.getValue());
         }

         result = result && this.c.equals(other.c);
         return result;
      }
   }

   public GetSupportedAbiResponse(I1_2 builder) {
      super(builder);
   }

   public GetSupportedAbiResponse() {
      this.memoizedIsInitialized = -1;
      // The default message returns "" from getValue while bit 1 stays clear.
      this.value = "";
   }

   @Override
   public final k2_2 newBuilderForType() {
      return defaultInstance.m();
   }

   @Override
   public final GetSupportedAbiResponseBuilder toBuilder() {
      return this.m();
   }

   @Override
   public final com.google.protobuf.a_2 k() {
      return defaultInstance.m();
   }
}
