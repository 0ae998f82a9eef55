// Stand-in for the protobuf runtime's ExtensionRegistry, under the names the code calls.
package com.google.protobuf;

import java.util.HashMap;
import java.util.Map;

public class z1_2 extends B1_2 {
    /** Extensions by (descriptor, number). */
    public final Map<y1_2, Object> d = new HashMap<>();
}
