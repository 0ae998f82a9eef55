/*
 * Builds, once when the class loads, the static descriptor and field accessor table shared by
 * ApiResponse and its builder.
 */
package app.message;

import com.google.protobuf.V1_2;
import com.google.protobuf.h1_2;
import com.google.protobuf.q1_2;

public abstract class ApiResponseProto {

    public static final h1_2 descriptor;
    public static final V1_2 fieldAccessorTable;

    static {
        String[] descriptorData = {""};

        final q1_2 root =
                q1_2.h(
                        descriptorData,
                        new q1_2[0]);

        descriptor = (h1_2) root.f().get(0);

        // Order matters: index i names descriptor field i+1, and the table built from these names
        // is what ApiResponse.u and ApiResponseBuilder.B return.
        final String[] fieldNames = new String[4];

// field 1: ErrCode
        fieldNames[0] = "ErrCode";

// field 2: Data
        fieldNames[1] = "Data";

// field 3: ErrMsg
        fieldNames[2] = "ErrMsg";

// field 4: Detail
        fieldNames[3] = "Detail";

        final V1_2 table =
                new V1_2(
                        descriptor,
                        fieldNames);

        fieldAccessorTable = table;
    }
}
