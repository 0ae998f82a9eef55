/*
 * Models a message with one optional text field (field 1, presence bit 1), with unknown fields
 * kept in c. Writing, sizing, equality and hashing consult bit 1, so text counts only when set.
 * text may hold the library's byte string until getText decodes it. Builders come from m(), which
 * copies a non-default message into a TestResponseBuilder through mergeFromMessage.
 */
package app.messages;

import app.bridge.ResponseBuilder;
import java.io.IOException;
import com.google.protobuf.i_2;
import com.google.protobuf.k_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.a_2;
import com.google.protobuf.c_2;
import com.google.protobuf.k2_2;

import java.io.Serializable;

public final class TestResponse extends W1_2 {
    public static final TestResponse DEFAULT_INSTANCE = new TestResponse();
    public static final TestResponseParser PARSER = new TestResponseParser();
    public int bits;
    public byte memoizedIsInitialized;
    /**
     * String or byte string; getText caches the decoded String here only when bytes.l() holds,
     * otherwise decoding repeats on each call.
     */
    public volatile Serializable text;

    public TestResponse() {
        // -1 marks isInitialized as not yet evaluated.
        this.memoizedIsInitialized = (byte) -1;
        this.text = "";
    }

    @Override
    public final void a(k_2 output) throws IOException {
        if ((this.bits & 1) != 0) {
            W1_2.x(output, 1, this.text);
        }
        this.c.a(output);
    }

    @Override
    public final H2_2 e() {
        return this.c;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TestResponse)) {
            return super.equals(obj);
        }
        TestResponse request = (TestResponse) obj;
        // Unequal when exactly one side has text, when both have text that differs, or when
        // unknown fields differ; text is never compared when neither side has it.
        if (((this.bits & 1) != 0) != ((request.bits & 1) != 0) || ((this.bits & 1) != 0 && !getText().equals(request.getText())) || !this.c.equals(request.c)) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public final int getSerializedSize() {
        // b caches the size, with -1 meaning not computed; unknown fields are counted so the total
        // matches what a() writes.
        int size = this.b;
        if (size != -1) {
            return size;
        }
        int textSize = 0;
        if ((this.bits & 1) != 0) {
            textSize = W1_2.q(1, this.text);
        }
        int serializedSize = this.c.getSerializedSize() + textSize;
        this.b = serializedSize;
        return serializedSize;
    }

    @Override
    public final int hashCode() {
        // 0 means not computed, so a message whose hash is 0 is rebuilt on every call; the
        // descriptor's hash seeds it so other types with equal text hash differently.
        int hash = this.a;
        if (hash != 0) {
            return hash;
        }
        int hashCode = MessageDescriptors.requestDescriptor.hashCode() + 779;
        if ((this.bits & 1) != 0) {
            hashCode = (37 * hashCode + 1) * 53 + getText().hashCode();
        }
        int hashCode2 = this.c.hashCode() + (hashCode * 29);
        this.a = hashCode2;
        return hashCode2;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // No field is required, so the not-yet-evaluated state resolves to true and is cached as
        // 1.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final a_2 k() {
        return DEFAULT_INSTANCE.m();
    }

    @Override
    public final V1_2 u() {
        V1_2 accessorTable = MessageDescriptors.requestAccessorTable;
        accessorTable.c(TestResponse.class, TestResponseBuilder.class);
        return accessorTable;
    }

    @Override
    public final a_2 w(ResponseBuilder responseBuilder) {
        TestResponseBuilder requestBuilder = new TestResponseBuilder(responseBuilder);
        // The parented builder gets an empty text without a presence bit.
        requestBuilder.text = "";
        return requestBuilder;
    }

    @Override
    public final c_2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final String getText() {
        Object obj = this.text;
        if (obj instanceof String) {
            return (String) obj;
        }
        i_2 bytes = (i_2) obj;
        String value = bytes.p();
        if (bytes.l()) {
            this.text = value;
        }
        return value;
    }

    @Override
    public final k2_2 newBuilderForType() {
        return DEFAULT_INSTANCE.m();
    }

    @Override
    public final k2_2 toBuilder() {
        return m();
    }

    @Override
    public final TestResponseBuilder m() {
        TestResponseBuilder requestBuilder;
        // Both branches create a fresh builder; only a non-default message has values to copy in.
        if (this == DEFAULT_INSTANCE) {
            requestBuilder = new TestResponseBuilder();
        } else {
            requestBuilder = new TestResponseBuilder();
            requestBuilder.mergeFromMessage(this);
        }
        return requestBuilder;
    }

    public TestResponse(I1_2 builder) {
        super(builder);
    }
}
