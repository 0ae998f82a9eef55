/*
 * Collects the four request fields and their presence bits, then turns them into a
 * JumpToGameListRequest. Callers fill the public fields and bitField directly. mergeFrom copies
 * only the fields another message marks as present. parseAndMerge parses a stream with
 * JumpToGameListRequest.PARSER and merges the result, even a partial one. buildPartial moves the
 * builder's values and bits into a new message, and build and i add an isInitialized check on that
 * message. The remaining overrides delegate to these methods or to the superclass.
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
 * Builder for JumpToGameListRequest. bitField uses the record's presence bits: 0x1 name, 0x2 startTime, 0x4
 * endTime, 0x8 label.
 */
public final class JumpToGameListRequestBuilder extends
        I1_2
        {

			
public int bitField;

public java.io.Serializable name;
public long startTime;
public long endTime;
public java.io.Serializable label;


public JumpToGameListRequestBuilder(J1_2 parent) {
	super(parent);
}

public JumpToGameListRequestBuilder() {
super(null);
// Only the no-argument constructor starts name and label as empty strings; the parent-taking
// constructor leaves them null.
name = "";
label = "";
JumpToGameListRequest defaultInstance = JumpToGameListRequest.defaultInstance;
}

@Override
public final l2_2 build() {
  JumpToGameListRequest result = buildPartial();
  if (!result.isInitialized()) {
    throw com.google.protobuf.a_2.t(result);
  }
  return result;
}

@Override
public final V1_2
    B() {
  V1_2 table = RoomDescriptors.codeAccessorTable;
  table.c(
     JumpToGameListRequest.class, JumpToGameListRequestBuilder.class);
  return table;
}
@Override
public final JumpToGameListRequest buildPartial() {
  JumpToGameListRequest result_ = new JumpToGameListRequest(this);
  result_.memoizedIsInitialized = -1;
  int from_bitField_ = bitField;
  int to_bitField_ = 0;
  
  // Presence bits are carried over one by one, but name and label are copied whatever their bit
  // says, while the two times are copied only when set. For bitField 0x5, to_bitField_ becomes
  // 0x5, endTime is copied, startTime is not, and name and label are copied as they are.
  if ((from_bitField_ & 0x00000001) == 0x00000001) {
    to_bitField_ |= 0x00000001;
  }
  result_.name_ = name;
  if ((from_bitField_ & 0x00000002) == 0x00000002) {
    to_bitField_ |= 0x00000002;
    result_.startTime_ = startTime;
  }
  
  if ((from_bitField_ & 0x00000004) == 0x00000004) {
    to_bitField_ |= 0x00000004;
    result_.endTime_ = endTime;
  }
  
  if ((from_bitField_ & 0x00000008) == 0x00000008) {
    to_bitField_ |= 0x00000008;
  }
  result_.label_ = label;
  result_.bitField0_ = to_bitField_;
  E();
  return result_;
}

public final void mergeFrom(JumpToGameListRequest other) {
  // The shared default instance is skipped outright, so not even its unknown fields are merged.
  // For any other message, only fields present in other overwrite this builder; absent ones keep
  // the builder's values.
  if (other == JumpToGameListRequest.defaultInstance) return;
  if ((other.bitField0_ & 0x00000001) != 0) {
    bitField |= 0x00000001;
    name = other.name_;
    F();
  }
  if (other.hasStartTime()) {
    long otherStartTime = other.startTime_;
    bitField |= 0x00000002;
    startTime = otherStartTime;
    F();
  }
  if (other.hasEndTime()) {
    long otherEndTime = other.endTime_;
    bitField |= 0x00000004;
    endTime = otherEndTime;
    F();
  }
  if (other.hasLabel()) {
    bitField |= 0x00000008;
    label = other.label_;
    F();
  }
  
  // other.c holds the unknown fields the parser collected; they are passed on after the known
  // fields.
  C(other.c);
  F();
}
public final void parseAndMerge(com.google.protobuf.j_2 ri,
                             B1_2 extensionRegistry) {
  try {
  JumpToGameListRequest parsedMessage = null; 
  try {
    // Lets the compiler accept the checked catch below.
    if (false) {
      throw (d2_2) null;
    }
    parsedMessage = (JumpToGameListRequest) JumpToGameListRequest.PARSER.a(ri, extensionRegistry);
  } catch (d2_2 e) {
    // The parser attaches whatever it read before failing to the exception; keeping it here lets
    // the finally block merge those fields before e.c() is thrown.
    parsedMessage = (JumpToGameListRequest) e.a;
    throw e.c();
  } finally {
    if (parsedMessage != null) {
      mergeFrom(parsedMessage);
    }
  }
  } catch (Throwable undeclared) {
    // Any failure leaves parseAndMerge unchecked through rethrow; since rethrow itself throws, its
    // return value is never used.
    throw rethrow(undeclared);
  }
}


@Override
public final k2_2 c(
        com.google.protobuf.j_2 ri,
        B1_2 extensionRegistry)
        
{
    parseAndMerge(ri, extensionRegistry);
    return this;
}

@Override
public final Object clone() {
    return (JumpToGameListRequestBuilder) y();
}

@Override
public final h1_2 d() {
	return RoomDescriptors.codeDescriptor;
}

@Override
public final com.google.protobuf.c_2 getDefaultInstanceForType() {
	return JumpToGameListRequest.defaultInstance;
}


@Override
public final com.google.protobuf.a_2 h(p1_2 field, Object v) {
	x(field, v);
	return this;
}

@Override
public final com.google.protobuf.c_2 i() {
	 JumpToGameListRequest result = buildPartial();
	if (!result.isInitialized()) {
	throw com.google.protobuf.a_2.t(result);
	}
	 return result;

}


@Override
public final boolean isInitialized() {
	// No field is required, so the builder reports itself ready and build's check rests on the
	// built message alone.
	return true;
}


@Override
public final com.google.protobuf.c_2 j() {
	JumpToGameListRequest result = buildPartial();
	return result;
}


@Override
public final com.google.protobuf.a_2 o(com.google.protobuf.c_2 other) {
	if (other instanceof JumpToGameListRequest) {
		this.mergeFrom( (JumpToGameListRequest)other);
		return this;
	} else {
		// Messages of another type fall back to the superclass merge; q below takes the same two
		// paths.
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
	if (other instanceof JumpToGameListRequest) {
	this.mergeFrom((JumpToGameListRequest)other);
	return this;
	} else {
                super.o(other);
                return this;
        }
   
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
public final com.google.protobuf.a_2 w(H2_2 unknownFields) {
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
