/*
 * Mutable builder for OperateGameResponse, whose only content is unknown fields. Data enters
 * through mergeFrom of another message, through parseAndMerge of wire input via
 * OperateGameResponse.PARSER, or through the generic merge and field-setting methods. build,
 * buildPartial, i and j each create a message from this builder's state and then call E().
 * mergeFrom and w call F() after changing state.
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

public final class OperateGameResponseBuilder extends I1_2 {
  @Override
  public final V1_2 B() {
    V1_2 table = RoomDescriptors.emptyAccessorTable;
    table.c(OperateGameResponse.class, OperateGameResponseBuilder.class);
    return table;
  }

  public OperateGameResponseBuilder() {
    super((J1_2) null);
    // Reads the default instance so that OperateGameResponse is initialized first.
    OperateGameResponse defaultInstance = OperateGameResponse.DEFAULT_INSTANCE;
  }

  public final void mergeFrom(OperateGameResponse other) {
    if (other == OperateGameResponse.DEFAULT_INSTANCE) {
      return;
    }

    // Only the other message's unknown fields are merged, since the type declares no other fields.
    C(other.c);
    F();
  }

  /**
   * On a d2_2 failure, the partly read message carried in e.a is merged by the finally block
   * before e.c() propagates, so input read before the error is kept. A successful parse is merged
   * the same way.
   */
  public final void parseAndMerge(com.google.protobuf.j_2 input, B1_2 extensionRegistry)
      throws IOException {
    OperateGameResponse parsed = null;
    try {
      parsed = (OperateGameResponse)
          OperateGameResponse.PARSER.a(input, extensionRegistry);
    } catch (d2_2 e) {
      parsed = (OperateGameResponse) e.a;
      throw e.c();
    } finally {
      // parsed stays null when the failure is not a d2_2, and then nothing is merged.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
  }

  @Override
  public final l2_2 build() {
    OperateGameResponse result = new OperateGameResponse(this);
    // Resetting to -1 makes the check below recompute, and OperateGameResponse.isInitialized then
    // stores 1 and returns true, so this check passes.
    result.memoizedIsInitialized = -1;
    E();
    if (!result.isInitialized()) {
      throw com.google.protobuf.a_2.t(result);
    }
    return result;
  }

  @Override
  public final com.google.protobuf.c_2 i() {
    // These are the same steps as build, with the result returned as the c_2 type.
    OperateGameResponse result = new OperateGameResponse(this);
    result.memoizedIsInitialized = -1;
    E();
    if (!result.isInitialized()) {
      throw com.google.protobuf.a_2.t(result);
    }
    return result;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final l2_2 buildPartial() {
    // This is like build but without the initialized check; j does the same.
    OperateGameResponse result = new OperateGameResponse(this);
    result.memoizedIsInitialized = -1;
    E();
    return result;
  }

  @Override
  public final com.google.protobuf.c_2 j() {
    OperateGameResponse result = new OperateGameResponse(this);
    result.memoizedIsInitialized = -1;
    E();
    return result;
  }

  @Override
  public final Object clone() {
    return (OperateGameResponseBuilder) y();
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
    // A message of this type goes through mergeFrom, and any other message falls back to super.o.
    if (other instanceof OperateGameResponse) {
      mergeFrom((OperateGameResponse) other);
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
    // The unknown fields are replaced outright, unlike r, which hands them to C the way mergeFrom
    // does with another message's fields.
    this.d = unknownFields;
    F();
    return this;
  }

  @Override
  public final h1_2 d() {
    return RoomDescriptors.emptyDescriptor;
  }

  @Override
  public final com.google.protobuf.c_2 getDefaultInstanceForType() {
    return OperateGameResponse.DEFAULT_INSTANCE;
  }

  @Override
  public final com.google.protobuf.a_2 p_4(com.google.protobuf.j_2 input, B1_2 extensionRegistry)
      throws IOException {
    this.parseAndMerge(input, extensionRegistry);
    return this;
  }

  @Override
  public final com.google.protobuf.a_2 q(com.google.protobuf.c_2 message) {
    // q behaves as o, using super.o for other message types.
    if (message instanceof OperateGameResponse) {
      mergeFrom((OperateGameResponse) message);
      return this;
    }

    super.o(message);
    return this;
  }

  /**
   * This builder is tied to a parent, the form OperateGameResponse.w creates.
   */
  public OperateGameResponseBuilder(J1_2 parent) {
    super(parent);
  }
}
