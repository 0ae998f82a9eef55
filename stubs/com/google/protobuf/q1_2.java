// Stand-in for the protobuf runtime's FileDescriptor: it decodes no descriptor data and gives one plain descriptor per index asked.
package com.google.protobuf;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class q1_2 {
    private final List<h1_2> types = new ArrayList<>();

    /** Builds the file from its generated data; the data is not read. */
    public static q1_2 h(String[] descriptorData, q1_2[] dependencies) {
        return new q1_2();
    }

    /** The message types, indexed as the generated code asks for them. */
    public List<h1_2> f() {
        return new AbstractList<h1_2>() {
            @Override
            public h1_2 get(int index) {
                while (types.size() <= index) {
                    types.add(new h1_2());
                }
                return types.get(index);
            }

            @Override
            public int size() {
                return types.size();
            }
        };
    }
}
