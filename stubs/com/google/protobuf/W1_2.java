// Stand-in for the protobuf runtime's GeneratedMessageV3, under the names the code calls.
package com.google.protobuf;

import app.bridge.ResponseBuilder;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class W1_2 implements c_2 {
    /** The hash code once computed, else 0. */
    protected int a;
    /** The serialized size once computed, else -1. */
    protected int b = -1;
    /** The unknown fields. */
    public H2_2 c;

    protected W1_2() {
        c = H2_2.EMPTY;
    }

    protected W1_2(I1_2 builder) {
        c = builder.d;
    }

    public abstract void a(k_2 output) throws IOException;

    public abstract H2_2 e();

    public abstract int getSerializedSize();

    public abstract boolean isInitialized();

    public abstract a_2 k();

    public abstract k2_2 newBuilderForType();

    public abstract I1_2 m();

    public abstract V1_2 u();

    public abstract a_2 w(ResponseBuilder parent);

    public abstract c_2 getDefaultInstanceForType();

    /** The serialized message. */
    public byte[] n() {
        byte[] bytes = new byte[getSerializedSize()];
        try {
            a(new k_2(bytes, bytes.length));
        } catch (IOException e) {
            throw new RuntimeException(i("byte array"), e);
        }
        return bytes;
    }

    public String i(String target) {
        return "Writing " + getClass().getName() + " to a " + target + " failed.";
    }

    /** Size of string field {@code field}, held as a String or as its bytes. */
    protected static int q(int field, Object value) {
        int length = utf8(value).size();
        return k_2.x(field) + k_2.y(length) + length;
    }

    protected static void x(k_2 output, int field, Object value) throws IOException {
        output.M(field, 2);
        output.D(utf8(value));
    }

    private static i_2 utf8(Object value) {
        return value instanceof String ? new i_2(((String) value).getBytes(b2_2.a)) : (i_2) value;
    }

    /** The public method {@code name} of {@code type}. */
    public static Method o(Class<?> type, String name, Class<?>[] parameterTypes) {
        try {
            return type.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(type.getName() + " has no method " + name, e);
        }
    }

    /** Calls {@code method}, rethrowing what it throws unchecked. */
    public static Object p(Object target, Method method, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
