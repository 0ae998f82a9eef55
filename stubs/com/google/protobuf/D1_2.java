// Stand-in for the protobuf runtime's FieldSet (extension values), under the names the code calls.
package com.google.protobuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class D1_2 {
    public final Map<p1_2, Object> a = new HashMap<>();

    public void m(p1_2 field, Object value) {
        a.put(field, value);
    }

    @SuppressWarnings("unchecked")
    public void a(p1_2 field, Object value) {
        ((List<Object>) a.computeIfAbsent(field, key -> new ArrayList<>())).add(value);
    }

    public boolean g(p1_2 field) {
        return a.containsKey(field);
    }
}
