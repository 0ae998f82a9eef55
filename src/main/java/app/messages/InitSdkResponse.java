/*
 * An InitSdkResponse declares no fields of its own, so writing, sizing, equality and hashing
 * depend only on its c set, plus the descriptor for the hash. Builders come from m(): the default
 * instance yields an empty InitSdkResponseBuilder, and any other message is copied through
 * mergeFrom. PARSER creates messages from input. The hash and the serialized size are computed
 * once and cached in a and b.
 */
package app.messages;

import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.k2_2;

public final class InitSdkResponse extends
			W1_2
{
                /**
                 * This constructor leaves memoizedIsInitialized at 0, which isInitialized reads as
                 * false. That is why the builder's build methods set it to -1 right after
                 * construction.
                 */
                public InitSdkResponse(I1_2 builder) {
                        super(builder);

                }
            
                public InitSdkResponse() {
                // -1 marks the answer as not yet computed. The default instance and parsed
                // messages start this way.
                memoizedIsInitialized = -1;
                }
                
                
                @Override
                public final void a(com.google.protobuf.k_2 out)
                                throws java.io.IOException {
                    c.a(out);
                }
                
                
                @Override
                public final H2_2
                e() {
                    return c;
                }
                
                /**
                 * Shared empty instance. m() special-cases it, and InitSdkResponseBuilder.mergeFrom skips it
                 * by identity.
                 */
                public static final InitSdkResponse defaultInstance = new InitSdkResponse();

                public static InitSdkResponse getDefaultInstance() {
                    return defaultInstance;
                }
                
                @Override
                public final com.google.protobuf.c_2 getDefaultInstanceForType() {
                    return defaultInstance;
                }

              public static final InitSdkResponseParser
                  PARSER = new InitSdkResponseParser();

              @Override
              public final com.google.protobuf.a_2 k() {
                // k() and newBuilderForType() both take the default-instance path in m(), so they
                // give an empty builder. toBuilder() copies this message instead.
                return defaultInstance.m();
              }
              

              @Override
              public final k2_2 newBuilderForType() {
                return defaultInstance.m();
              }
              

              @Override
              public final k2_2 toBuilder() {
                return m();
              }

              @Override
              public final com.google.protobuf.a_2 w(
                  app.bridge.ResponseBuilder parent) {
                // The builder is tied to the parent and returned empty, with nothing from this
                // message merged in.
                InitSdkResponseBuilder builder = new InitSdkResponseBuilder(parent);
                return builder;
              }

              @Override
              public final V1_2
              u() {
            	V1_2 table = RoomDescriptors.extraSixAccessorTable;
            	table.c(
               		InitSdkResponse.class, InitSdkResponseBuilder.class);
            	return table;
              }
                @Override
                public final boolean equals(final Object obj)
                  {
                    if (obj == this) 
                    {
                      return true;
                    }
                    
                    if (!(obj instanceof InitSdkResponse)) 
                    {
                    	// A non-InitSdkResponse is compared by the superclass rule, not by unknown fields.
                    	return super.equals(obj);  
                    }
                    
                    InitSdkResponse other = (InitSdkResponse)obj; 
                    	
                    
                    boolean result = true;
                   
                    result = result && c.equals(other.c); // equal when their unknown fields are equal
                   
                    return result;
                  
                  }

                  @Override
                  public final int hashCode() 
                  {
                	  // a caches the hash, and 0 means not computed yet. A hash that comes out as
                	  // exactly 0 is therefore recomputed on every call.
                	  int hash = this.a;
                	  
                		  if (hash != 0) {
                			  return hash;
                		  }
                		  
                    // For example, a descriptor hash of 21 gives 779 + 21 = 800. With c hashing to
                    // 5, the result is 29 × 800 + 5 = 23205.
                    hash = 779;
                    hash = hash + RoomDescriptors.extraSixDescriptor.hashCode();
                    int retorno = (29 * hash) + c.hashCode();
                    this.a = retorno;
                    return retorno;
                  }
                
                public byte memoizedIsInitialized;
                @Override
                public final boolean isInitialized() 
                {
                  byte isInitialized = memoizedIsInitialized;
                  // 1 and 0 are cached answers. Any other value, such as the -1 set by the
                  // constructor or the builders, is replaced by 1, since nothing here is required.
                  if (isInitialized == 1) return true;
                  if (isInitialized == 0) return false;

                  memoizedIsInitialized = 1;
                  return true;
                }

                @Override
                public final int getSerializedSize() {
                    // b caches the size, and only -1 means it still has to be computed. The size
                    // is exactly c's size.
                    int size = b;
                    if (size != -1) return size;
 
                    size = 0;
                    size += c.getSerializedSize();
                    b = size;
                    return size;
                  }


                @Override
                public final InitSdkResponseBuilder m() {
            // The default instance gets a builder with nothing merged. Any other message, even an
            // empty one, is copied in by mergeFrom.
            if (this == defaultInstance) {
              return new InitSdkResponseBuilder();
            } else {
              InitSdkResponseBuilder builder = new InitSdkResponseBuilder();
              builder.mergeFrom(this);
              return builder;
            }
          }
  
}
