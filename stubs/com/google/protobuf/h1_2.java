// Stand-in for the protobuf runtime's message Descriptor: one plain object per message type, carrying no schema.
package com.google.protobuf;

public final class h1_2 {
}
