// Stand-in for the protobuf runtime's ExtensionRegistryLite (always empty), under the name the code calls.
package com.google.protobuf;

public class B1_2 {
}
