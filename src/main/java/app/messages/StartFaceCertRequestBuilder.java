/*
 * Collects the five string fields of a StartFaceCertRequest and their presence bits, and turns
 * them into a new message in buildPartial. The fields are filled from another message by
 * mergeFrom, or from a j_2 input by mergeFromInput, which parses through
 * StartFaceCertRequest.parser. If parsing fails, mergeFromInput merges whatever partial message
 * the exception carries before passing the error on. The base-class overrides send generic merge,
 * parse and unknown-field calls to these paths and return this, while build and i add an
 * isInitialized check to buildPartial.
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
 * Mutable builder for StartFaceCertRequest. Bit 1 marks name, 2 title, 4 author, 8 subject and 16 summary as
 * set, the same masks StartFaceCertRequest tests.
 */
public final class StartFaceCertRequestBuilder extends I1_2 {
   public int bits;
   /**
    * Each field holds a String or the bytes taken from a parsed message, and buildPartial passes
    * it to the message unchanged.
    */
   public Serializable name;
   public Serializable title;
   public Serializable author;
   public Serializable subject;
   public Serializable summary;

   @Override
   public final V1_2 B() {
      V1_2 table = RoomDescriptors.configAccessorTable;
      table.c(StartFaceCertRequest.class, StartFaceCertRequestBuilder.class);
      return table;
   }

   @Override
   public final StartFaceCertRequest buildPartial() {
      StartFaceCertRequest result = new StartFaceCertRequest(this);
      // The message constructor leaves this at 0, which would make isInitialized report false, so
      // it is reset to -1.
      result.memoizedIsInitialized = -1;
      // All five references are copied whatever the mask says, and only presence moves through it;
      // for example, bits = 18 (title and summary) yields a message marked with those two, yet
      // name, author and subject are copied too.
      int fromBits = this.bits;
      int toBits;
      if((fromBits & 1) != 0) {
         toBits = 1;
      } else {
         toBits = 0;
      }

      result.name = this.name;
      if((fromBits & 2) != 0) {
         toBits |= 2;
      }

      result.title = this.title;
      if((fromBits & 4) != 0) {
         toBits |= 4;
      }

      result.author = this.author;
      if((fromBits & 8) != 0) {
         toBits |= 8;
      }

      result.subject = this.subject;
      if((fromBits & 16) != 0) {
         toBits |= 16;
      }

      result.summary = this.summary;
      result.bits = toBits;
      this.E();
      return result;
   }

   public final void mergeFrom(StartFaceCertRequest other) {
      // The shared default instance has nothing to merge.
      if(other == StartFaceCertRequest.defaultInstance) {
         return;
      }

      // Present fields of other overwrite this builder and absent ones leave it alone, so merging
      // a message that has only a title keeps an earlier name.
      if((other.bits & 1) != 0) {
         this.bits |= 1;
         this.name = other.name;
         this.F();
      }

      if(other.hasTitle()) {
         this.bits |= 2;
         this.title = other.title;
         this.F();
      }

      if(other.hasAuthor()) {
         this.bits |= 4;
         this.author = other.author;
         this.F();
      }

      if(other.hasSubject()) {
         this.bits |= 8;
         this.subject = other.subject;
         this.F();
      }

      if(other.hasSummary()) {
         this.bits |= 16;
         this.summary = other.summary;
         this.F();
      }

      this.C(other.c);
      this.F();
   }

   public final void mergeFromInput(j_2 input, B1_2 registry) {
      try {
         // Stays null unless the parser throws d2_2 carrying a message in e.a.
         StartFaceCertRequest partial = null;
         StartFaceCertRequest parsed;
         try {
            try {
               // lets the parser's checked exception be caught below
               if(false) {
                  throw (d2_2)null;
               }
               parsed = (StartFaceCertRequest)StartFaceCertRequest.parser.a(input, registry);
            } catch (d2_2 e) {
               partial = (StartFaceCertRequest)e.a;
               // e.c() is thrown instead of e; the outer catch first merges the partial message,
               // so data read before the failure stays in this builder even though the call fails.
               throw e.c();
            }
         } catch (Throwable e) {
            if(partial != null) {
               this.mergeFrom(partial);
            }
            throw e;
         }

         // Reached only when parsing succeeds.
         this.mergeFrom(parsed);
      } catch (Throwable t) {
         // sneakyThrow never returns, so this throw only marks the end of the path for the
         // compiler.
         throw sneakyThrow(t);
      }
   }

   @Override
   public final l2_2 build() {
      StartFaceCertRequest result = this.buildPartial();
      // A message that reports itself uninitialized is refused by throwing what a_2.t returns; i
      // below repeats this check.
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
      return (StartFaceCertRequestBuilder)this.y();
   }

   @Override
   public final h1_2 d() {
      return RoomDescriptors.configDescriptor;
   }

   @Override
   public final c_2 getDefaultInstanceForType() {
      return StartFaceCertRequest.defaultInstance;
   }

   @Override
   public final a_2 h(p1_2 field, Object val) {
      this.x(field, val);
      return this;
   }

   @Override
   public final c_2 i() {
      StartFaceCertRequest result = this.buildPartial();
      if(!result.isInitialized()) {
         throw a_2.t(result);
      } else {
         return result;
      }
   }

   @Override
   public final boolean isInitialized() {
      // StartFaceCertRequest has no required field, so a builder always reports itself initialized.
      return true;
   }

   @Override
   public final c_2 j() {
      return this.buildPartial();
   }

   @Override
   public final a_2 o(c_2 message) {
      if(message instanceof StartFaceCertRequest) {
         this.mergeFrom((StartFaceCertRequest)message);
         return this;
      }
      // A message of any other type goes to the base class merge.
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
      if(message instanceof StartFaceCertRequest) {
         this.mergeFrom((StartFaceCertRequest)message);
         return this;
      }
      // Same fallback as o.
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
      // Replaces the unknown-field set outright, whereas r passes it to C.
      this.d = unknownFields;
      this.F();
      return this;
   }

   /**
    * Starts every field as "" so buildPartial copies non-null strings even for fields never set.
    */
   public StartFaceCertRequestBuilder() {
      super((J1_2)null);
      this.name = "";
      this.title = "";
      this.author = "";
      this.subject = "";
      this.summary = "";
      // Reading this static field forces the StartFaceCertRequest class, with its default instance
      // and parser, to be initialized.
      StartFaceCertRequest defaults = StartFaceCertRequest.defaultInstance;
   }

   /**
    * Leaves the string fields null, so the caller must assign them, as StartFaceCertRequest.w does.
    */
   public StartFaceCertRequestBuilder(J1_2 parent) {
      super(parent);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // At the call site T is inferred as an unchecked type, so any Throwable passes through
      // without a throws clause.
      throw (T)thrown;
   }
}
