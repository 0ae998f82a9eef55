package app.messages;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.D2_2;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class QueryParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            Query query = new Query();
            // null check on the registry
            extensionRegistry.getClass();
            D2_2 unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // lets the checked parse exception be caught below
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                query.bits |= 1;
                                query.number = input.n();
                                continue;
                            }
                            if (tag == 18) {
                                ByteString nameBytes = input.readBytes();
                                query.bits |= 2;
                                query.name = nameBytes;
                                continue;
                            }
                            if (tag == 26) {
                                ByteString tagBytes = input.readBytes();
                                query.bits |= 4;
                                query.tag = tagBytes;
                                continue;
                            }
                            if (unknownFields.k(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        e.a = query;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.a = query;
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    query.c = unknownFields.build();
                    throw th;
                }
            }
            query.c = unknownFields.build();
            return query;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
