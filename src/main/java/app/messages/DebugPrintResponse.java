/*
 * Defines a protobuf message whose whole content is its unknown-field set c. It writes, sizes,
 * compares and hashes only c, and caches the size in the inherited field b and the hash in a. m()
 * produces a builder, copying c into a DebugPrintResponseBuilder unless this is the empty
 * DEFAULT_INSTANCE.
 */
package app.messages;

import app.bridge.ResponseBuilder;
import java.io.IOException;
import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.k2_2;

public final class DebugPrintResponse extends W1_2 {
   public static final DebugPrintResponse DEFAULT_INSTANCE = new DebugPrintResponse();

   public static DebugPrintResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final DebugPrintResponseParser parser = new DebugPrintResponseParser();
   public byte memoizedIsInitialized;

   /**
    * Leaves memoizedIsInitialized at Java's default 0, which isInitialized reads as false; each
    * build method of DebugPrintResponseBuilder resets it to -1 right after this call.
    */
   public DebugPrintResponse(I1_2 builder) {
      super(builder);
   }

   public DebugPrintResponse() {
      memoizedIsInitialized = -1;
   }

   @Override
   public final void a(com.google.protobuf.k_2 output) throws IOException {
      c.a(output);
   }

   @Override
   public final H2_2 e() {
      return c;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof DebugPrintResponse)) {
         // Objects that are not a DebugPrintResponse are handed to the superclass comparison.
         return super.equals(obj);
      } else {
         DebugPrintResponse other = (DebugPrintResponse)obj;
         if (!c.equals(other.c)) {
            return false;
         } else {
            return true;
         }
      }
   }

    @Override
    public final com.google.protobuf.c_2 getDefaultInstanceForType() {
       return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
       // -1 in b marks a size not yet computed; the first call stores c's size so later calls skip
       // that work.
       int size = this.b;
       if (size != -1) {
          return size;
       } else {
          size = c.getSerializedSize();
          this.b = size;
          return size;
       }
    }

   @Override
   public final int hashCode() {
      // 0 in a means no cached hash, so a hash that comes out as 0 is recomputed on every call.
      // Example: for a descriptor hash of 1, hash is 780, then 29 * 780 + c.hashCode(), that is
      // 22620 plus c's hash.
      int hash = this.a;
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + RoomDescriptors.extraTenDescriptor.hashCode();
         hash = 29 * hash + c.hashCode();
         this.a = hash;
         return hash;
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
            // Any other value, such as the -1 set by the no-argument constructor and the builders,
            // is settled as 1 and cached, since nothing here can fail the check.
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

    @Override
    public final V1_2 u() {
       V1_2 table = RoomDescriptors.extraTenAccessorTable;
       // Registers the message and builder classes with the shared table on each call, as the
       // builder's B() does.
       table.c(DebugPrintResponse.class, DebugPrintResponseBuilder.class);
       return table;
    }

    @Override
    public final com.google.protobuf.a_2 k() {
        return DEFAULT_INSTANCE.m();
    }

    @Override
    public final k2_2 newBuilderForType() {
        return DEFAULT_INSTANCE.m();
    }

    @Override
    public final DebugPrintResponseBuilder m() {
        // The default instance has nothing to copy, so k() and newBuilderForType(), which both go
        // through DEFAULT_INSTANCE, always get an empty builder.
        if (this == DEFAULT_INSTANCE) {
            return new DebugPrintResponseBuilder();
        }
        DebugPrintResponseBuilder builder = new DebugPrintResponseBuilder();
        builder.mergeFromFirst(this);
        return builder;
    }

    @Override
    public final k2_2 toBuilder() {
        return m();
    }

    @Override
    public final com.google.protobuf.a_2 w(ResponseBuilder parent) {
       return new DebugPrintResponseBuilder(parent);
    }
}
