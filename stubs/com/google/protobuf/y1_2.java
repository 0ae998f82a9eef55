// Stand-in for the protobuf runtime's ExtensionRegistry key (descriptor and field number).
package com.google.protobuf;

public record y1_2(h1_2 descriptor, int number) {
}
