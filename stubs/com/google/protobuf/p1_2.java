// Stand-in for the protobuf runtime's FieldDescriptor, under the names the code calls.
package com.google.protobuf;

public final class p1_2 {
    /** The field's proto; {@code b.f} is the field number. */
    public final Proto b = new Proto();
    private final boolean repeated;
    private final boolean utf8Checked;

    public p1_2(int number, boolean repeated, boolean utf8Checked) {
        b.f = number;
        this.repeated = repeated;
        this.utf8Checked = utf8Checked;
    }

    public boolean isRepeated() {
        return repeated;
    }

    /** Whether a string field's bytes must be valid UTF-8. */
    public boolean o() {
        return utf8Checked;
    }

    public static final class Proto {
        public int f;
    }
}
