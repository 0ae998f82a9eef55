/*
 * Models a message with an optional text name (field 1, presence bit 1) and an optional 64-bit
 * number (field 2, presence bit 2), with unknown fields kept in c. Writing, sizing, equality and
 * hashing all consult the presence bits, so a field counts only when its bit is on.
 * TestRequestParser fills the fields directly, and name arrives as undecoded bytes until getName
 * turns them into text. Builders come from m(), which copies a non-default message through
 * TestRequestBuilder.mergeFrom.
 */
package app.messages;

import app.bridge.ResponseBuilder;
import java.io.IOException;
import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.b2_2;
import com.google.protobuf.i_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.k_2;

import java.io.Serializable;

public final class TestRequest extends W1_2 {
  public int bits;
  /**
   * -1 means isInitialized has not been evaluated yet; the field initializer runs for both
   * constructors, including the builder one.
   */
  public byte memoizedIsInitialized = (byte) -1;
  /**
   * Holds either a String or the library's byte string; getName caches the decoded String here
   * only when bytes.l() holds, so otherwise the bytes are decoded on every call.
   */
  public volatile Serializable name;
  public long number;
  public static final TestRequest DEFAULT_INSTANCE = new TestRequest();
  public static final TestRequestParser PARSER = new TestRequestParser();

  public TestRequest() {
    this.name = "";
  }

  public TestRequest(I1_2 builder) {
    super(builder);
  }

  @Override
  public final void a(k_2 output) throws IOException {
    int bits = this.bits;

    if ((bits & 1) != 0) {
      // Field 1 is written before field 2, and unknown fields follow, so getSerializedSize must
      // count the same three parts.
      W1_2.x(output, 1, this.name);
    }

    if ((bits & 2) != 0) {
      output.O(2, this.number);
    }

    c.a(output);
  }

  @Override
  public final H2_2 e() {
    return c;
  }

  @Override
  public final int getSerializedSize() {
    // b caches the size, with -1 meaning not yet computed.
    int size = this.b;
    if (size != -1) {
      return size;
    } else {
      size = 0;
      int bits = this.bits;
      if ((bits & 1) != 0) {
        // Plain assignment is enough because size is still 0 at this point.
        size = W1_2.q(1, name);
      }

      if ((bits & 2) != 0) {
        size += k_2.t(2, number);
      }

      size += c.getSerializedSize();
      this.b = size;
      return size;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof TestRequest)) {
      return super.equals(obj);
    } else {
      TestRequest other = (TestRequest) obj;
      // Presence is compared before values, so an unset number differs from one set to 0, and
      // values are read only when both sides have the field.
      boolean hasName = (this.bits & 1) != 0;

      return hasName == ((other.bits & 1) != 0) && (!hasName || this.getName().equals(other.getName())) && this.hasNumber() == other.hasNumber() && (!this.hasNumber() || this.number == other.number) && c.equals(other.c);
    }
  }

  @Override
  public final int hashCode() {
    // a caches the hash with 0 meaning not computed, so a message whose hash happens to be 0 is
    // recomputed on every call.
    int result = this.a;
    if (result != 0) {
      return result;
    } else {
      // The descriptor's hash is mixed in so other message types with the same field values hash
      // differently.
      result = 779 + MessageDescriptors.queryDescriptor.hashCode();
      if ((this.bits & 1) != 0) {
        result = (37 * result + 1) * 53 + this.getName().hashCode();
      }

      if (this.hasNumber()) {
        result = (37 * result + 2) * 53 + b2_2.b(this.number);
      }

      result = result * 29 + this.c.hashCode();
      this.a = result;
      return result;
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
  public final TestRequestBuilder m() {
    // The default instance has nothing to copy, so it gets a bare builder.
    if (this == DEFAULT_INSTANCE) {
      return new TestRequestBuilder();
    }
    TestRequestBuilder builder = new TestRequestBuilder();
    builder.mergeFrom(this);
    return builder;
  }

  @Override
  public final V1_2 u() {
    V1_2 table = MessageDescriptors.queryAccessorTable;
    table.c(TestRequest.class, TestRequestBuilder.class);
    return table;
  }

  @Override
  public final k2_2 toBuilder() {
    return m();
  }

  @Override
  public final com.google.protobuf.a_2 w(ResponseBuilder parent) {
    // A builder made with a parent leaves name null, so it is set to the empty string here without
    // a presence bit.
    TestRequestBuilder builder = new TestRequestBuilder(parent);
    builder.name = "";
    return builder;
  }

  @Override
  public final com.google.protobuf.a_2 k() {
    return DEFAULT_INSTANCE.m();
  }

  @Override
  public final k2_2 newBuilderForType() {
    return DEFAULT_INSTANCE.m();
  }

  public final String getName() {
    Object object = this.name;
    if (object instanceof String) {
      return (String) object;
    } else {
      i_2 bytes = (i_2) object;
      String result = bytes.p();
      if (bytes.l()) {
        this.name = result;
      }

      return result;
    }
  }

  public final boolean hasNumber() {
    return (this.bits & 2) != 0;
  }

  @Override
  public final com.google.protobuf.c_2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
