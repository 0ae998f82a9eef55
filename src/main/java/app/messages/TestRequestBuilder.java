/*
 * Accumulates a TestRequest's name and number under the same presence bits the message uses, 1 for
 * name and 2 for number, and turns them into a TestRequest in buildPartial. Values come in through
 * mergeFrom from another message or through parseAndMerge, which runs TestRequestParser and merges
 * whatever it read; each change is followed by F(). build and i() add an isInitialized check on
 * top of buildPartial, while j() returns buildPartial's result directly.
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

import java.io.IOException;
import java.io.Serializable;

public final class TestRequestBuilder extends I1_2 {
  public int bits;
  /**
   * String or byte string, passed between builder and message as is, without decoding.
   */
  public Serializable name;
  public long number;

  public TestRequestBuilder() {
    super((J1_2) null);
    this.name = "";
    // Reads the default instance so that TestRequest is initialized first.
    TestRequest defaultInstance = TestRequest.DEFAULT_INSTANCE;
  }

  @Override
  public final V1_2 B() {
    V1_2 table = MessageDescriptors.queryAccessorTable;
    table.c(TestRequest.class, TestRequestBuilder.class);
    return table;
  }

  public final void mergeFrom(TestRequest other) {
    if (other == TestRequest.DEFAULT_INSTANCE) {
      return;
    }

    // Only fields whose bit is set in other overwrite this builder; unset fields leave the
    // builder's values and bits alone, so merging is additive.
    if ((other.bits & 1) != 0) {
      this.bits |= 1;
      this.name = other.name;
      F();
    }

    if (other.hasNumber()) {
      long otherNumber = other.number;
      this.bits |= 2;
      this.number = otherNumber;
      F();
    }

    C(other.c);
    F();
  }

  @Override
  public final l2_2 build() {
    TestRequest result = buildPartial();
    if (!result.isInitialized()) {
      throw com.google.protobuf.a_2.t(result);
    } else {
      return result;
    }
  }

  @Override
  public final TestRequest buildPartial() {
    TestRequest result = new TestRequest(this);
    result.memoizedIsInitialized = -1;
    int fromBits = this.bits;
    int toBits = 0;
    // name is copied even when bit 1 is off; only the bit decides whether it is written, hashed or
    // compared.
    if ((fromBits & 1) != 0) {
      toBits |= 1;
    }

    result.name = this.name;
    // number is copied only with bit 2 set; otherwise it keeps whatever the TestRequest(I1_2)
    // constructor left.
    if ((fromBits & 2) != 0) {
      result.number = this.number;
      toBits |= 2;
    }

    result.bits = toBits;
    E();
    return result;
  }

  public final TestRequestBuilder parseAndMerge(com.google.protobuf.j_2 input, B1_2 extensionRegistry)
      throws IOException {
    // On success the finally block merges the full parse. On a d2_2 it merges the partial message
    // carried in e.a before the exception from e.c() propagates. Any other failure leaves parsed
    // null, so nothing is merged.
    TestRequest parsed = null;
    try {
      parsed = (TestRequest)
          TestRequest.PARSER.a(input, extensionRegistry);
      return this;
    } catch (d2_2 e) {
      parsed = (TestRequest) e.a;
      throw e.c();
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
  }

  @Override
  public final com.google.protobuf.c_2 i() {
    TestRequest result = buildPartial();
    if (!result.isInitialized()) {
      throw com.google.protobuf.a_2.t(result);
    }
    return result;
  }

  @Override
  public final boolean isInitialized() {
    // No field is required, so the builder always reports itself initialized.
    return true;
  }

  @Override
  public final com.google.protobuf.c_2 j() {
    return buildPartial();
  }

  @Override
  public final Object clone() {
    return (TestRequestBuilder) y();
  }

  @Override
  public final com.google.protobuf.a_2 h(p1_2 field, Object value) {
    x(field, value);
    return this;
  }

  @Override
  public final com.google.protobuf.a_2 r(H2_2 unknownFields) {
    C(unknownFields);
    return this;
  }

  @Override
  public final com.google.protobuf.a_2 u(p1_2 field, Object value) {
    G(field, value);
    return this;
  }

  @Override
  public final com.google.protobuf.a_2 o(com.google.protobuf.c_2 other) {
    if (other instanceof TestRequest) {
      mergeFrom((TestRequest) other);
      return this;
    } else {
      super.o(other);
      return this;
    }
  }

  @Override
  public final k2_2 c(com.google.protobuf.j_2 input, B1_2 extensionRegistry)
      throws IOException {
    parseAndMerge(input, extensionRegistry);
    return this;
  }

  @Override
  public final com.google.protobuf.a_2 w(H2_2 unknownFields) {
    this.d = unknownFields;
    F();
    return this;
  }

  @Override
  public final h1_2 d() {
    return MessageDescriptors.queryDescriptor;
  }

  @Override
  public final com.google.protobuf.c_2 getDefaultInstanceForType() {
    return TestRequest.DEFAULT_INSTANCE;
  }

  @Override
  public final com.google.protobuf.a_2 p_4(com.google.protobuf.j_2 input, B1_2 extensionRegistry)
      throws IOException {
    return this.parseAndMerge(input, extensionRegistry);
  }

  @Override
  public final com.google.protobuf.a_2 q(com.google.protobuf.c_2 message) {
    if (message instanceof TestRequest) {
      mergeFrom((TestRequest) message);
      return this;
    } else {
      super.o(message);
      return this;
    }
  }

  /**
   * Leaves name null; TestRequest.w assigns the empty string right after construction.
   */
  public TestRequestBuilder(J1_2 parent) {
    super(parent);
  }
}
