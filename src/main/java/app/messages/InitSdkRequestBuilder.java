/*
 * Builds InitSdkRequest messages from nothing, by merging another message, or by parsing input.
 * Parsing goes through InitSdkRequest.parser, and whatever the parser read is handed to mergeFrom
 * before any error propagates, even when it fails part way. Each of build, buildPartial, i() and
 * j() constructs the message from this builder, resets its memoizedIsInitialized to -1 and calls
 * E(); build and i() also check isInitialized. Most overrides return this, so calls can be
 * chained.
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
 * Builder for InitSdkRequest. InitSdkRequest has no declared fields, so mergeFrom passes on nothing but the other
 * message's unknown fields.
 */
public final class InitSdkRequestBuilder extends
        I1_2 {
	/**
	 * The parent goes to the superclass unchanged.
	 */
	public InitSdkRequestBuilder(J1_2 parent) {
	        	                super(parent);
	        	 
	}
        /**
         * Builder with no parent. InitSdkRequest.m() creates builders through this constructor.
         */
        public InitSdkRequestBuilder() {
                super(null);
        	InitSdkRequest defaultInstance = InitSdkRequest.defaultInstance;
        }
        
        
        @Override
        public final V1_2
        B() {
        	// The table comes from a static field of RoomDescriptors. Each call runs c on it with
        	// this message class and builder class before returning it.
        	V1_2 table = RoomDescriptors.extraSevenAccessorTable;
        	table.c(
        		InitSdkRequest.class, InitSdkRequestBuilder.class);
        	return table;
        }
        

        
        public final void mergeFrom(InitSdkRequest other) {
                // The check is by identity, so only the shared default instance is skipped. Any
                // other instance, even an empty one, still passes its c to C and then runs F().
                if (other == InitSdkRequest.defaultInstance) return;
                
                C(other.c);
                F();
            }


            public final void parseAndMerge(com.google.protobuf.j_2 ri,
                                         B1_2 extensionRegistry) {
                try {
                // Stays null if the parser throws anything other than d2_2, and then nothing is
                // merged.
                InitSdkRequest parsedMessage = null; 
                try {
                    // Lets the compiler accept the checked catch below.
                    if (false) {
                        throw (d2_2) null;
                    }
                    parsedMessage = (InitSdkRequest) InitSdkRequest.parser.a(ri, extensionRegistry);
                } catch (d2_2 e) {
                    // The parser puts the message it had filled so far into e.a. That partial
                    // result is recovered here and merged by the finally block before what e.c()
                    // returns is thrown.
                    parsedMessage = (InitSdkRequest) e.a;
                    throw e.c();
                } finally {
                    // Runs on success and on d2_2 alike, so input read before a failure stays in
                    // this builder.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                } catch (Throwable undeclared) {
                    // Catches everything, including what e.c() returned, and passes it on as it
                    // is.
                    throw rethrow(undeclared);
                }
            }

            @Override
            public final l2_2 build() {
                InitSdkRequest result = new InitSdkRequest(this);
                // Resetting to -1 makes isInitialized recompute. For InitSdkRequest that always yields true,
                // so the check below never throws.
                result.memoizedIsInitialized = -1;
                // E() comes after the message is made from this builder and before the check. All
                // four build methods keep this order.
                E();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.t(result);
                }
                return result;
            }

            @Override
            public final l2_2 buildPartial() {
               InitSdkRequest result = new InitSdkRequest(this);
                result.memoizedIsInitialized = -1;
                E();
                return result;
            }
            
            @Override
            public final k2_2 c(
            		com.google.protobuf.j_2 ri,
                    B1_2 extensionRegistry)
                    
            {
                // Parsing merges into the current content rather than replacing it. A parse error
                // propagates after any partial data was merged.
                parseAndMerge(ri, extensionRegistry);
                return this;
            }


            @Override
            public final Object clone() {
                // This assumes y() returns an InitSdkRequestBuilder. Any other type throws
                // ClassCastException.
                return (InitSdkRequestBuilder) y();
            }


			@Override
			public final h1_2 d() {
				// Comes from the same extraSeven entries of RoomDescriptors as the accessor table
				// in B().
				return RoomDescriptors.extraSevenDescriptor;
			}


			@Override
			public final com.google.protobuf.c_2 getDefaultInstanceForType() {
				return InitSdkRequest.defaultInstance;
			}


			@Override
			public final com.google.protobuf.a_2 h(p1_2 field, Object v) {
				// Delegates to x and returns this; u() does the same through G.
				x(field, v);
        		return this;
			}


			@Override
			public final com.google.protobuf.c_2 i() {
				 InitSdkRequest result = new InitSdkRequest(this);
                result.memoizedIsInitialized = -1;
                E();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.t(result);
                }
                return result;
				

			}


			@Override
			public final boolean isInitialized() {
				// InitSdkRequest has no required fields, so the builder always reports itself complete.
				return true;
			}


			@Override
			public final com.google.protobuf.c_2 j() {
				InitSdkRequest result = new InitSdkRequest(this);
                result.memoizedIsInitialized = -1;
                E();
                return result;
			}


			@Override
			public final com.google.protobuf.a_2 o(com.google.protobuf.c_2 other) {
				// An InitSdkRequest goes through mergeFrom. Any other message type goes to the superclass.
				if (other instanceof InitSdkRequest) {
					this.mergeFrom( (InitSdkRequest)other);
					return this;
				} else {
					// The result of super.o is dropped, and this builder is returned either way.
					super.o(other);
					return this;
				
				}
			}


			@Override
			public final com.google.protobuf.a_2 p_4(
					com.google.protobuf.j_2 input, B1_2 extensionRegistry) {
				parseAndMerge(input, extensionRegistry);
                return this;
			}


			@Override
			public final com.google.protobuf.a_2 q(com.google.protobuf.c_2 other) {
				// Behaves exactly as o(): an InitSdkRequest goes to mergeFrom, and anything else
				// goes to super.o, not to a super.q.
				if (other instanceof InitSdkRequest) {
				this.mergeFrom((InitSdkRequest)other);
				return this;
				} else {
        	                super.o(other);
        	                return this;
        	           }
			   
			}


			@Override
			public final com.google.protobuf.a_2 r(H2_2 unknownFields) {
				// Hands the given set to C, the same call mergeFrom makes with another message's
				// c.
				C(unknownFields);
                return this;
			}


			@Override
			public final com.google.protobuf.a_2 u(p1_2 field, Object value) {
				G(field, value);
		    	return this;
				
			}


			@Override
			public final com.google.protobuf.a_2 w(H2_2 unknownFields) {
				// Unlike r(), the given set replaces d directly instead of going through C; F()
				// follows, as in mergeFrom.
				this.d = unknownFields;
                F();
                return this;
        	
			}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    throw (T) thrown;
	}

}
