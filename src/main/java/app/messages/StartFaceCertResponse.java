/*
 * Holds a response message with an integer number and two text fields, name and label, whose
 * presence is tracked by bits 1, 2 and 4 of bitField. name and label start as Strings, but
 * StartFaceCertResponseParser stores raw bytes there, and getName and getLabel turn those into
 * text when read. getSerializedSize, a, hashCode and equals all test the same bits, so an unset
 * field is skipped or ignored everywhere. m hands out builders, and
 * StartFaceCertResponseBuilder.buildPartial makes new instances through the one-argument
 * constructor.
 */
package app.messages;

import app.bridge.ResponseBuilder;

import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.b2_2;
import com.google.protobuf.k2_2;

import java.io.IOException;

import java.io.Serializable;

public final class StartFaceCertResponse extends W1_2 {

   public static final StartFaceCertResponse defaultInstance = new StartFaceCertResponse();

   public static StartFaceCertResponse getDefaultInstance() {
      return defaultInstance;
   }

   public static final StartFaceCertResponseParser parser = new StartFaceCertResponseParser();
   public byte memoizedIsInitialized;
   public int bitField;
   public long number;
   public volatile Serializable name;
   public volatile Serializable label;

   public final boolean hasName() {
      return (this.bitField & 2) == 2;
   }

   /**
    * The field holds either a String or undecoded bytes. For bytes, the String from bs.p() is
    * returned, and it replaces the bytes only when bs.l() is true; otherwise each call converts
    * again.
    */
   public final String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         com.google.protobuf.i_2 bs = (com.google.protobuf.i_2)ref;
         String s = bs.p();
         if (bs.l()) {
            this.name = s;
         }

         return s;
      }
   }

   public final boolean hasLabel() {
      return (this.bitField & 4) == 4;
   }

   public final String getLabel() {
      Object ref = this.label;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         com.google.protobuf.i_2 bs = (com.google.protobuf.i_2)ref;
         String s = bs.p();
         if (bs.l()) {
            this.label = s;
         }

         return s;
      }
   }

   @Override
   public final H2_2 e() {
      return this.c;
   }

   @Override
   public final com.google.protobuf.a_2 w(ResponseBuilder parent) {
      StartFaceCertResponseBuilder builder = new StartFaceCertResponseBuilder(parent);
      builder.label = "";
      builder.note = "";
      return builder;
   }

   @Override
   public final int getSerializedSize() {
      // Any value other than -1 in b is a size cached by an earlier call, so the sum below is
      // worked out once per message.
      int size = this.b;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size += com.google.protobuf.k_2.t(1, this.number);
         }

         if ((this.bitField & 2) == 2) {
            size += W1_2.q(2, this.name);
         }

         if ((this.bitField & 4) == 4) {
            size += W1_2.q(3, this.label);
         }

         size += this.c.getSerializedSize();
         this.b = size;
         return size;
      }
   }

   @Override
   public final boolean isInitialized() {
      // 1 and 0 are cached answers. Any other value means unchecked; this includes the -1 set by
      // the no-arg constructor and by buildPartial. With no required field, the check always
      // caches 1 and returns true.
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
      // Fields are written in number order 1, 2, 3 and then c. Each is guarded by the same bit
      // that getSerializedSize tests, so the written length matches the computed size.
      if ((this.bitField & 1) == 1) {
         output.O(1, this.number);
      }

      if ((this.bitField & 2) == 2) {
         W1_2.x(output, 2, this.name);
      }

      if ((this.bitField & 4) == 4) {
         W1_2.x(output, 3, this.label);
      }

      this.c.a(output);
   }

   @Override
   public final StartFaceCertResponseBuilder m() {
      if (this == defaultInstance) {
         return new StartFaceCertResponseBuilder();
      }
      StartFaceCertResponseBuilder builder = new StartFaceCertResponseBuilder();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final V1_2 u() {
      V1_2 table = RoomDescriptors.errorAccessorTable;
      table.c(StartFaceCertResponse.class, StartFaceCertResponseBuilder.class);
      return table;
   }

   @Override
   public final int hashCode() {
      // A cached value of 0 means not yet computed, so a hash that works out to 0 is recomputed on
      // every call. Each set field folds in its number and then its value. For example, with only
      // name set: (37 * (779 + D) + 2) * 53 + name's hash, where D is the descriptor's hash,
      // followed by * 29 + c's hash.
      int hash = this.a;
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + RoomDescriptors.errorDescriptor.hashCode();
         if ((this.bitField & 1) == 1) {
            hash = (37 * hash + 1) * 53 + b2_2.b(this.number);
         }

         if (this.hasName()) {
            hash = (37 * hash + 2) * 53 + this.getName().hashCode();
         }

         if (this.hasLabel()) {
            hash = (37 * hash + 3) * 53 + this.getLabel().hashCode();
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
      } else if (!(obj instanceof StartFaceCertResponse)) {
         return super.equals(obj);
      } else {
         // Presence must match bit for bit before values are compared. name and label are compared
         // as converted Strings, so a byte-backed field and a String-backed field with the same
         // text are equal.
         StartFaceCertResponse other = (StartFaceCertResponse)obj;
         boolean result = true;
         result = result && ((this.bitField & 1) == 1) == ((other.bitField & 1) == 1);
         if ((this.bitField & 1) == 1) {
            result = result && this.number == other.number;
         }

         result = result && this.hasName() == other.hasName();
         if (this.hasName()) {
            result = result && this.getName().equals(other.getName());
         }

         result = result && this.hasLabel() == other.hasLabel();
         if (this.hasLabel()) {
            result = result && this.getLabel().equals(other.getLabel());
         }

         result = result && this.c.equals(other.c);
         return result;
      }
   }

   public StartFaceCertResponse(I1_2 builder) {
      super(builder);
   }

   public StartFaceCertResponse() {
      this.memoizedIsInitialized = -1;
      this.name = "";
      this.label = "";
   }

   @Override
   public final com.google.protobuf.c_2 getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * This method and k both return an empty builder, because m skips copying for the default
    * instance; toBuilder instead copies this message.
    */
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
