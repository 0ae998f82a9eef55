/*
 * Builds a q1_2 once, at class load, from an embedded string array with no dependencies, then
 * pairs its first two f() entries with V1_2 tables built from their name lists.
 */
package app.messages;

import com.google.protobuf.V1_2;
import com.google.protobuf.h1_2;
import com.google.protobuf.q1_2;

public abstract class MessageDescriptors {
    public static final h1_2 requestDescriptor;
    public static final V1_2 requestAccessorTable;
    public static final h1_2 queryDescriptor;
    public static final V1_2 queryAccessorTable;

    static {
        q1_2 fileDescriptor = q1_2.h(new String[]{""}, new q1_2[0]);
        // Order matters: entry 0 takes one name and entry 1 takes two.
        requestDescriptor = fileDescriptor.f().get(0);
        requestAccessorTable = new V1_2(requestDescriptor, new String[]{"TestRespStr"});
        queryDescriptor = fileDescriptor.f().get(1);
        queryAccessorTable = new V1_2(queryDescriptor, new String[]{"TestReqStr", "TestReqInt"});
    }
}
