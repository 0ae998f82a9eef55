/*
 * A message with five optional string fields (name, title, author, subject, summary), each kept as
 * a volatile Serializable holding either a String or i_2 bytes, with one presence bit in bits.
 * Getters decode the bytes on demand and may store the decoded String back into the field.
 * Serialization and size computation cover only fields whose bit is set, in field order 1 to 5,
 * followed by the unknown fields in c. getSerializedSize, hashCode and isInitialized each cache
 * their result in a field. Builders come from m, which copies this message into a fresh
 * StartFaceCertRequestBuilder, or from w, which makes one attached to a ResponseBuilder parent.
 */
package app.messages;

import app.bridge.ResponseBuilder;
import java.io.IOException;
import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.a_2;
import com.google.protobuf.c_2;
import com.google.protobuf.i_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.k_2;

import java.io.Serializable;

public final class StartFaceCertRequest extends W1_2 {
   /**
    * Presence mask: 1 name, 2 title, 4 author, 8 subject, 16 summary.
    */
   public int bits;
   /**
    * Volatile, so a String cached by a getter is visible to other threads that read the field.
    */
   public volatile Serializable name;
   public volatile Serializable title;
   public volatile Serializable author;
   public volatile Serializable subject;
   public volatile Serializable summary;
   /**
    * -1 means not yet checked and 1 means initialized; isInitialized returns false only when this
    * is 0.
    */
   public byte memoizedIsInitialized;
   /**
    * The shared empty message: m returns a blank builder for it, and the builder's mergeFrom skips
    * it.
    */
   public static final StartFaceCertRequest defaultInstance = new StartFaceCertRequest();
   public static final StartFaceCertRequestParser parser = new StartFaceCertRequestParser();

   @Override
   public final V1_2 u() {
      V1_2 table = RoomDescriptors.configAccessorTable;
      table.c(StartFaceCertRequest.class, StartFaceCertRequestBuilder.class);
      return table;
   }

   @Override
   public final StartFaceCertRequestBuilder m() {
      // The default instance has nothing to copy, so the merge is skipped.
      if(this == defaultInstance) {
         return new StartFaceCertRequestBuilder();
      }
      StartFaceCertRequestBuilder builder = new StartFaceCertRequestBuilder();
      builder.mergeFrom(this);
      return builder;
   }

   public StartFaceCertRequest() {
      this.memoizedIsInitialized = -1;
      this.name = "";
      this.title = "";
      this.author = "";
      this.subject = "";
      this.summary = "";
   }

   public final String getName() {
      Serializable ref = this.name;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         // Any non-String value is cast to i_2; its p() supplies the String, which replaces the
         // bytes only when bs.l() is true, letting later calls return it directly.
         i_2 bs = (i_2)ref;
         String s = bs.p();
         if(bs.l()) {
            this.name = s;
         }

         return s;
      }
   }

   public final boolean hasTitle() {
      return (this.bits & 2) != 0;
   }

   public final String getTitle() {
      Serializable ref = this.title;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         // Uses the same decode-and-cache steps as getName.
         i_2 bs = (i_2)ref;
         String s = bs.p();
         if(bs.l()) {
            this.title = s;
         }

         return s;
      }
   }

   public final boolean hasAuthor() {
      return (this.bits & 4) != 0;
   }

   public final String getAuthor() {
      Serializable ref = this.author;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         // Uses the same decode-and-cache steps as getName.
         i_2 bs = (i_2)ref;
         String s = bs.p();
         if(bs.l()) {
            this.author = s;
         }

         return s;
      }
   }

   public final boolean hasSubject() {
      return (this.bits & 8) != 0;
   }

   public final String getSubject() {
      Serializable ref = this.subject;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         // Uses the same decode-and-cache steps as getName.
         i_2 bs = (i_2)ref;
         String s = bs.p();
         if(bs.l()) {
            this.subject = s;
         }

         return s;
      }
   }

   public final boolean hasSummary() {
      return (this.bits & 16) != 0;
   }

   public final String getSummary() {
      Serializable ref = this.summary;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         // Uses the same decode-and-cache steps as getName.
         i_2 bs = (i_2)ref;
         String s = bs.p();
         if(bs.l()) {
            this.summary = s;
         }

         return s;
      }
   }

   @Override
   public final k2_2 newBuilderForType() {
      // Goes through the default instance, so it always returns a new empty builder; k does the
      // same.
      return defaultInstance.m();
   }

   @Override
   public final a_2 w(ResponseBuilder builder) {
      // The parent-taking builder constructor leaves all five fields null, so they are set to ""
      // here before the builder is handed out.
      StartFaceCertRequestBuilder result = new StartFaceCertRequestBuilder(builder);
      result.name = "";
      result.title = "";
      result.author = "";
      result.subject = "";
      result.summary = "";
      return result;
   }

   @Override
   public final k2_2 toBuilder() {
      // Unlike newBuilderForType, this copies this message's present fields into the new builder.
      return this.m();
   }

   @Override
   public final int getSerializedSize() {
      // b holds -1 until the first computation and the cached size afterwards; for example, bits =
      // 5 (name and author) gives q(1, name) + q(3, author) + c.getSerializedSize().
      int size = this.b;
      if(size != -1) {
         return size;
      } else {
         int total = 0;
         if((this.bits & 1) != 0) {
            total = 0 + W1_2.q(1, this.name);
         }

         int next = total;
         if((this.bits & 2) != 0) {
            next = total + W1_2.q(2, this.title);
         }

         total = next;
         if((this.bits & 4) != 0) {
            total = next + W1_2.q(3, this.author);
         }

         next = total;
         if((this.bits & 8) != 0) {
            next = total + W1_2.q(4, this.subject);
         }

         total = next;
         if((this.bits & 16) != 0) {
            total = next + W1_2.q(5, this.summary);
         }

         next = total + this.c.getSerializedSize();
         this.b = next;
         return next;
      }
   }

   @Override
   public final void a(k_2 output) throws IOException {
      // Writes in the same field order and under the same bit tests as getSerializedSize, so the
      // bytes written match the cached size.
      if((this.bits & 1) != 0) {
         W1_2.x(output, 1, this.name);
      }

      if((this.bits & 2) != 0) {
         W1_2.x(output, 2, this.title);
      }

      if((this.bits & 4) != 0) {
         W1_2.x(output, 3, this.author);
      }

      if((this.bits & 8) != 0) {
         W1_2.x(output, 4, this.subject);
      }

      if((this.bits & 16) != 0) {
         W1_2.x(output, 5, this.summary);
      }

      this.c.a(output);
   }

   @Override
   public final boolean isInitialized() {
      // Only a value other than 0 or 1 reaches the else branch, which stores 1 so later calls
      // return at once.
      byte state = this.memoizedIsInitialized;
      if(state == 1) {
         return true;
      } else if(state == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final H2_2 e() {
      return this.c;
   }

   @Override
   public final boolean equals(Object obj) {
      if(obj != this) {
         // Any object that is not a StartFaceCertRequest is left to super.equals.
         if(!(obj instanceof StartFaceCertRequest)) {
            return super.equals(obj);
         }

         StartFaceCertRequest other = (StartFaceCertRequest)obj;
         int bits = this.bits;
         // Two messages are equal when every field has the same presence and, where present, the
         // same decoded String, and their unknown fields c are equal; name presence is read from
         // bit 1 directly.
         if(((bits & 1) != 0) != ((other.bits & 1) != 0) || (bits & 1) != 0 && !this.getName().equals(other.getName())
               || this.hasTitle() != other.hasTitle() || this.hasTitle() && !this.getTitle().equals(other.getTitle())
               || this.hasAuthor() != other.hasAuthor() || this.hasAuthor() && !this.getAuthor().equals(other.getAuthor())
               || this.hasSubject() != other.hasSubject() || this.hasSubject() && !this.getSubject().equals(other.getSubject())
               || this.hasSummary() != other.hasSummary() || this.hasSummary() && !this.getSummary().equals(other.getSummary())
               || !this.c.equals(other.c)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // a caches the hash and 0 means not yet computed, so a hash that works out to 0 is
      // recomputed on every call.
      int hash = this.a;
      if(hash != 0) {
         return hash;
      } else {
         // Each present field folds in as (37 * h + fieldNumber) * 53 + valueHash; for a
         // title-only message that gives (37 * h0 + 2) * 53 + title.hashCode(), which is then
         // multiplied by 29 and added to the unknown-field hash.
         hash = 779 + RoomDescriptors.configDescriptor.hashCode();
         if((this.bits & 1) != 0) {
            hash = (37 * hash + 1) * 53 + this.getName().hashCode();
         }

         int next = hash;
         if(this.hasTitle()) {
            next = (37 * hash + 2) * 53 + this.getTitle().hashCode();
         }

         hash = next;
         if(this.hasAuthor()) {
            hash = (37 * next + 3) * 53 + this.getAuthor().hashCode();
         }

         next = hash;
         if(this.hasSubject()) {
            next = (37 * hash + 4) * 53 + this.getSubject().hashCode();
         }

         hash = next;
         if(this.hasSummary()) {
            hash = (37 * next + 5) * 53 + this.getSummary().hashCode();
         }

         hash = hash * 29 + this.c.hashCode();
         this.a = hash;
         return hash;
      }
   }

   @Override
   public final a_2 k() {
      return defaultInstance.m();
   }

   @Override
   public final c_2 getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * Called by the builder's buildPartial, which assigns every field afterwards and resets
    * memoizedIsInitialized, since this constructor leaves it at 0.
    */
   public StartFaceCertRequest(I1_2 builder) {
      super(builder);
   }
}
