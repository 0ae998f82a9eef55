/*
 * Message type with no declared fields, so its whole content is the unknown-field set c, and
 * serialization, size, equality and hashing all delegate to c. Builders come from m(), which
 * starts empty for DEFAULT_INSTANCE and otherwise merges this message into a new
 * OperateGameResponseBuilder. PARSER builds instances from input. The size, hash and initialized
 * results are cached in the inherited fields b and a and in memoizedIsInitialized.
 */
package app.messages;

import app.bridge.ResponseBuilder;
import java.io.IOException;
import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.k_2;

public final class OperateGameResponse extends W1_2 {
  public byte memoizedIsInitialized;
  public static final OperateGameResponse DEFAULT_INSTANCE = new OperateGameResponse();

  public static OperateGameResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.protobuf.d_2<OperateGameResponse> PARSER = new OperateGameResponseParser();

  public OperateGameResponse() {
    memoizedIsInitialized = -1;
  }

  public OperateGameResponse(I1_2 builder) {
    super(builder);
  }

  @Override
  public final void a(k_2 output) throws IOException {
    c.a(output);
  }

  @Override
  public final H2_2 e() {
    return c;
  }

  @Override
  public final int getSerializedSize() {
    // A value of -1 in b means the size is not yet computed. With no declared fields, the size is
    // exactly that of the unknown fields.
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
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof OperateGameResponse)) {
      return super.equals(obj);
    } else {
      OperateGameResponse other = (OperateGameResponse) obj;
      // Only the unknown fields are compared, so two messages with equal unknown sets are equal.
      return !this.c.equals(other.c) ? false : true;
    }
  }

  @Override
  public final int hashCode() {
    // A cached 0 counts as not computed, so a hash that comes out as 0 is recomputed on every
    // call.
    int result = this.a;
    if (result != 0) {
      return result;
    } else {
      result = 779 + RoomDescriptors.emptyDescriptor.hashCode();
      result = result * 29 + this.c.hashCode();
      this.a = result;
      return result;
    }
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    // State -1 means unchecked, 1 true and 0 false. Nothing is required, so the first check stores
    // 1.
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
  public final k2_2 newBuilderForType() {
    return DEFAULT_INSTANCE.m();
  }

  @Override
  public final com.google.protobuf.a_2 k() {
    return DEFAULT_INSTANCE.m();
  }

  @Override
  public final k2_2 toBuilder() {
    return m();
  }

  @Override
  public final com.google.protobuf.a_2 w(ResponseBuilder parent) {
    return new OperateGameResponseBuilder(parent);
  }

  @Override
  public final V1_2 u() {
    V1_2 table = RoomDescriptors.emptyAccessorTable;
    // Both classes are bound to the shared accessor table on every call before it is returned.
    table.c(OperateGameResponse.class, OperateGameResponseBuilder.class);
    return table;
  }

  @Override
  public final com.google.protobuf.c_2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final OperateGameResponseBuilder m() {
    if (this == DEFAULT_INSTANCE) {
      return new OperateGameResponseBuilder();
    }
    OperateGameResponseBuilder builder = new OperateGameResponseBuilder();
    builder.mergeFrom(this);
    return builder;
  }
}
