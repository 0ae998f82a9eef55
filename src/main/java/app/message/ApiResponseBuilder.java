/*
 * Provides the mutable counterpart of ApiResponse. Fields are set directly or merged in from
 * another message or a stream, and buildPartial copies them into a new ApiResponse. Stream input
 * goes through ApiResponse.PARSER, and on a parse failure the partly read message is still merged
 * before the exception escapes. Several one-letter overrides just forward to build, buildPartial,
 * mergeFrom and mergeFromStream.
 */
package app.message;

import com.google.protobuf.B1_2;
import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.J1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.a_2;
import com.google.protobuf.c_2;
import com.google.protobuf.d2_2;
import com.google.protobuf.h1_2;
import com.google.protobuf.i_2;
import com.google.protobuf.j_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.p1_2;

import java.io.IOException;
import java.io.Serializable;

public final class ApiResponseBuilder
        extends I1_2 {

    // fields
    public int errCode;
    public i_2 data;
    public Serializable errMsg;
    public Serializable detail;

    // ---------------------------------------------------------------------
    // defaults
    // ---------------------------------------------------------------------
    public ApiResponseBuilder() {
        // super(null) gives no parent, and the defaults below match those in ApiResponse's
        // constructor.
        super(null);
        data = i_2.c;
        errMsg = "";
        detail = "";
        // touches the default instance so that ApiResponse is initialized
        ApiResponse defaultInstance = ApiResponse.DEFAULT_INSTANCE;
    }

    /**
     * Leaves data, errMsg and detail unassigned; ApiResponse.w sets them right after calling this.
     */
    public ApiResponseBuilder(J1_2 parent) {
        super(parent);
    }

    // ---------------------------------------------------------------------
    // basic builder API
    // ---------------------------------------------------------------------
    @Override
    public final V1_2 B() {
        final V1_2 table =
                ApiResponseProto.fieldAccessorTable;

        table.c(
                ApiResponse.class,
                ApiResponseBuilder.class);

        return table;
    }

    @Override
    public final ApiResponse build() {
        final ApiResponse result = buildPartial();

        if (!result.isInitialized()) {
            throw a_2.t(
                    result);
        }

        return result;
    }

    @Override
    public final ApiResponse buildPartial() {
        // Field values are handed over by reference in whatever form they hold (String or i_2),
        // without re-encoding.
        final ApiResponse result = new ApiResponse(this);

        result.memoizedIsInitialized = -1;
        result.errCode = errCode;
        result.data = data;
        result.errMsg = errMsg;
        result.detail = detail;

        E();
        return result;
    }

    // ---------------------------------------------------------------------
    // merge
    // ---------------------------------------------------------------------
    public final void mergeFrom(
            ApiResponse other) {

        // Only non-default values overwrite. errCode 0, the shared i_2.c (checked by identity) and
        // empty strings leave this builder's values in place, so a merge cannot clear a field.
        if (other == ApiResponse.DEFAULT_INSTANCE) {
            return;
        }

        if (other.errCode != 0) {
            this.errCode = other.errCode;
            F();
        }

        if (other.data != i_2.c) {
            // getClass() throws NullPointerException when other.data is null, before anything is
            // stored.
            other.data.getClass();
            this.data = other.data;
            F();
        }

        if (!other.getErrMsg().isEmpty()) {
            // getErrMsg has just cached the decoded String in other.errMsg, so the value copied
            // here is a String.
            this.errMsg = other.errMsg;
            F();
        }

        if (!other.getDetail().isEmpty()) {
            this.detail = other.detail;
            F();
        }

        // c holds the unrecognised tags the parser collected, and C receives them on every merge,
        // even when no known field changed.
        C(other.c);
        F();
    }

    public final void mergeFromStream(
            j_2 input,
            B1_2 extensionRegistry)
            throws IOException {

        ApiResponse partial = null;

        try {
            // PARSER.a builds a fresh ApiResponse from the stream, which is then merged, so fields
            // absent from the stream keep their current builder values.
            final ApiResponse parsed =
                    (ApiResponse)
                            ApiResponse.PARSER
                                    .a(
                                            input,
                                            extensionRegistry);

            mergeFrom(parsed);

        } catch (d2_2 e) {
            // The parser attaches its partly filled message to the exception. The finally block
            // merges it, so fields read before the failure are kept, and then the exception from
            // e.c() propagates.
            partial =
                    (ApiResponse) e.a;

            throw e.c();

        } finally {
            if (partial != null) {
                mergeFrom(partial);
            }
        }
    }

    @Override
    public final k2_2 c(
            j_2 input,
            B1_2 extensionRegistry)
            throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (ApiResponseBuilder) y();
    }

    @Override
    public final h1_2 d() {
        return ApiResponseProto.descriptor;
    }

    @Override
    public final c_2 getDefaultInstanceForType() {
        return ApiResponse.DEFAULT_INSTANCE;
    }

    @Override
    public final a_2 h(
            p1_2 field,
            Object value) {
        x(field, value);
        return this;
    }

    @Override
    public final c_2 i() {
        return build();
    }

    @Override
    public final boolean isInitialized() {
        // Always true, with no per-field check.
        return true;
    }

    @Override
    public final c_2 j() {
        return buildPartial();
    }

    @Override
    public final a_2 o(
            c_2 other) {
        // An ApiResponse goes through the typed mergeFrom; any other message is left to the
        // superclass's o.
        if (other instanceof ApiResponse) {
            mergeFrom((ApiResponse) other);
            return this;
        }
        super.o(other);
        return this;
    }

    @Override
    public final a_2 p_4(
            j_2 input,
            B1_2 extensionRegistry)
            throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 q(
            c_2 other) {
        // Routes the same way as o.
        if (other instanceof ApiResponse) {
            mergeFrom((ApiResponse) other);
            return this;
        }
        super.o(other);
        return this;
    }

    @Override
    public final a_2 r(
            H2_2 unknownFields) {
        C(unknownFields);
        return this;
    }

    @Override
    public final a_2 u(
            p1_2 field,
            Object value) {
        G(field, value);
        return this;
    }

    @Override
    public final a_2 w(
            H2_2 unknownFields) {
        // Replaces d with the given set outright, whereas r passes it to C.
        this.d = unknownFields;
        F();
        return this;
    }
}
