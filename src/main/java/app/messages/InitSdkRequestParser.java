/*
 * Reads an InitSdkRequest by pulling tags until a tag of 0 appears or unknownFields.k reports
 * false, and stores everything read in the message's c. On failure, the partly filled message
 * rides on the thrown d2_2 in its a field, where the builder's parseAndMerge reads it back.
 */
package app.messages;

import com.google.protobuf.B1_2;
import com.google.protobuf.D2_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.d2_2;

import java.io.IOException;

/**
 * Parses an InitSdkRequest. InitSdkRequest declares no fields, so every nonzero tag is kept in the unknown-field set.
 */
public final class InitSdkRequestParser extends com.google.protobuf.d_2<InitSdkRequest> {
	@Override
	public final Object a(com.google.protobuf.j_2 ri, B1_2 extensionRegistry) {
	                try {
					// Created before reading, so this same object can be attached to any exception
					// thrown below.
					W1_2 resultado = new InitSdkRequest();
	                // A null registry is rejected, although nothing else here reads it.
	                if (extensionRegistry == null) {
	                    throw new NullPointerException();
	                }
	                D2_2 unknownFields = H2_2.h();
	                try {
	                // Lets the compiler accept the checked catch below.
	                if (false) {
	                    throw (d2_2) null;
	                }
	                boolean done = false;
	                while (!done) {
	                    int tag = ri.q();
	                    switch (tag) {
	                        case 0:
	                            done = true;
	                            break;
	                        default: {
	                            // Each nonzero tag goes with the input to k. A false result ends
	                            // the loop without an error.
	                            if (!unknownFields.k(tag, ri)) {
	                                done = true;
	                            }
	                            break;
	                        }
	                    }
	                }
	            } catch (d2_2 e) {
	                e.a = resultado;
	                throw e;
	            } catch (IOException e) {
	                // IOException is wrapped, so callers see only d2_2, and it carries the partial
	                // message too.
	                d2_2 wrapped = new d2_2(e);
	                wrapped.a = resultado;
	                throw wrapped;
	            } finally {
	                // Runs before either exception leaves, so the attached message holds all that
	                // was read up to the failure.
	                resultado.c = unknownFields.build();
	            }
	                        return resultado;
	                } catch (Throwable undeclared) {
	                    throw rethrow(undeclared);
	                }
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    throw (T) thrown;
	}
}
