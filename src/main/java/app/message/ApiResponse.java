/*
 * Holds a four-field message (errCode, data, errMsg, detail) that can measure and write itself in
 * protobuf wire form, compare and hash by field values, and hand out ApiResponseBuilder instances
 * for edits. The two string fields hold either a String or an i_2. Writing and sizing swap a
 * String for its encoded i_2, while getErrMsg and getDetail swap bytes back to a String, and each
 * caches its result in the field. Size, hash and initialization status are memoized in b, a and
 * memoizedIsInitialized.
 */
package app.message;

import java.io.IOException;

import com.google.protobuf.H2_2;
import com.google.protobuf.I1_2;
import com.google.protobuf.V1_2;
import com.google.protobuf.W1_2;
import com.google.protobuf.a_2;
import com.google.protobuf.b2_2;
import com.google.protobuf.c_2;
import com.google.protobuf.i_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.k_2;

import app.bridge.ResponseBuilder;

import java.io.Serializable;

public final class ApiResponse
        extends W1_2 {

    public ApiResponse(I1_2 builder) { super(builder); }

    /**
     * Shared instance with every field at its default; m and ApiResponseBuilder.mergeFrom compare
     * against it by identity to skip copying.
     */
    public static final ApiResponse DEFAULT_INSTANCE =
            new ApiResponse();

    public ApiResponse() {
        // -1 means not yet checked; isInitialized replaces it with 1 on its first call.
        memoizedIsInitialized = -1;
        data = i_2.c;
        errMsg = "";
        detail = "";
    }

    public static final ApiResponseParser PARSER =
            new ApiResponseParser();

    @Override
    public final V1_2 u() {
        // Passes the message and builder classes to the table's c method on every call, then
        // returns the same shared table.
        final V1_2 table =
                ApiResponseProto.fieldAccessorTable;

        table.c(
                ApiResponse.class,
                ApiResponseBuilder.class);

        return table;
    }

    @Override
    public final a_2 w(
            ResponseBuilder params) {
        // The parent-taking builder constructor leaves these fields unassigned, so the defaults
        // must be set here right after it.
        final ApiResponseBuilder result = new ApiResponseBuilder(params);
        result.data = i_2.c;
        result.errMsg = "";
        result.detail = "";
        return result;
    }

    @Override
    public final c_2
    getDefaultInstanceForType()
    { return ApiResponse.DEFAULT_INSTANCE; }

    @Override
    public final a_2 k()
    { return ApiResponse.DEFAULT_INSTANCE.m(); }

    @Override
    public final k2_2 newBuilderForType()
    { return ApiResponse.DEFAULT_INSTANCE.m(); }

    @Override
    public final k2_2 toBuilder()
    { return m(); }

    @Override
    public final ApiResponseBuilder m() {
        // Editing the default instance needs no copy; any other instance is copied into a fresh
        // builder through mergeFrom, which skips default values.
        if (this == ApiResponse.DEFAULT_INSTANCE) {
            return new ApiResponseBuilder();
        }

        final ApiResponseBuilder builder =
                new ApiResponseBuilder();

        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H2_2 e() {
        return c;
    }

    @Override
    public final void a(
            k_2 output)
            throws IOException {

        // Zero and empty fields are left out entirely, using the same checks as getSerializedSize.
        if (this.errCode != 0) {
            output.H(1, this.errCode);
        }

        if (!this.data.isEmpty()) {
            output.M(2, 2);
            output.D(this.data);
        }

        // string fields keep their encoded bytes once converted
        final Serializable errMsgRef =
                this.errMsg;

        final i_2 errMsgBytes;

        if (errMsgRef instanceof String) {
            errMsgBytes =
                    new i_2(
                            ((String) errMsgRef)
                                    .getBytes(b2_2.a));

            this.errMsg = errMsgBytes;
        } else {
            errMsgBytes = (i_2) errMsgRef;
        }

        if (!errMsgBytes.isEmpty()) {
            W1_2.x(
                    output,
                    3,
                    this.errMsg);
        }

        final Serializable detailRef =
                this.detail;

        final i_2 detailBytes;

        if (detailRef instanceof String) {
            detailBytes =
                    new i_2(
                            ((String) detailRef)
                                    .getBytes(b2_2.a));

            this.detail = detailBytes;
        } else {
            detailBytes = (i_2) detailRef;
        }

        if (!detailBytes.isEmpty()) {
            W1_2.x(
                    output,
                    4,
                    this.detail);
        }

        // c is the set the parser fills with unrecognised tags, and it is written after the known
        // fields.
        c.a(output);
    }

    @Override
    public final int getSerializedSize() {

        // b caches the size, and -1 means not yet computed. Once set it is returned without
        // rechecking, so a later change to the fields would not be reflected.
        int size = this.b;

        if (size != -1) {
            return size;
        }

        size = 0;

        if (this.errCode != 0) {
            size += k_2.r(
                    1,
                    this.errCode);
        }

        if (!this.data.isEmpty()) {
            final int length =
                    this.data.size();

            // Field 2 costs its raw length plus two k_2 terms taken from the field number and the
            // length; for example, 5 bytes of data add 5 plus those two terms.
            size +=
                    k_2.x(2)
                            + length
                            + k_2.y(length);
        }

        final Serializable errMsgRef =
                this.errMsg;

        final i_2 errMsgBytes;

        // Uses the same String-to-bytes swap as a, so a size call followed by a write encodes each
        // string only once.
        if (errMsgRef instanceof String) {
            errMsgBytes =
                    new i_2(
                            ((String) errMsgRef)
                                    .getBytes(b2_2.a));

            this.errMsg = errMsgBytes;
        } else {
            errMsgBytes = (i_2) errMsgRef;
        }

        if (!errMsgBytes.isEmpty()) {
            size += W1_2.q(
                    3,
                    this.errMsg);
        }

        final Serializable detailRef =
                this.detail;

        final i_2 detailBytes;

        if (detailRef instanceof String) {
            detailBytes =
                    new i_2(
                            ((String) detailRef)
                                    .getBytes(b2_2.a));

            this.detail = detailBytes;
        } else {
            detailBytes = (i_2) detailRef;
        }

        if (!detailBytes.isEmpty()) {
            size += W1_2.q(
                    4,
                    this.detail);
        }

        size += c.getSerializedSize();
        this.b = size;
        return size;
    }

    @Override
    public final boolean equals(
            Object other) {

        if (other == this) {
            return true;
        }

        // An argument that is not an ApiResponse falls back to the superclass comparison.
        if (!(other instanceof ApiResponse)) {
            return super.equals(other);
        }

        final ApiResponse message =
                (ApiResponse) other;

        // The strings are compared through the getters, so one side holding a String and the other
        // holding bytes still compare by decoded text.
        return (this.errCode == message.errCode)
                && this.data.equals(
                message.data)
                && getErrMsg().equals(
                message.getErrMsg())
                && getDetail().equals(
                message.getDetail())
                && c.equals(
                message.c);
    }

    @Override
    public final int hashCode() {

        // a caches the hash and 0 means not computed, so a message whose hash really is 0
        // recomputes it on every call.
        int hash =
                this.a;

        if (hash != 0) {
            return hash;
        }

        hash = 41;


        hash =
                (19 * hash)
                        + ApiResponseProto.descriptor.hashCode();

        // Each field mixes in its number scaled by 37 and then its value scaled by 53. For
        // example, with errCode 7 the field-1 steps give h = 37*prev + 1 and then 53*h + 7.
        hash =
                (37 * hash) + 1;

        hash =
                (53 * hash) + this.errCode;

        hash =
                (37 * hash) + 2;

        hash =
                (53 * hash) + this.data.hashCode();

        hash =
                (37 * hash) + 3;

        hash =
                (53 * hash)
                        + getErrMsg().hashCode();

        hash =
                (37 * hash) + 4;

        hash =
                (53 * hash)
                        + getDetail().hashCode();

        hash =
                (29 * hash)
                        + c.hashCode();

        this.a = hash;
        return hash;
    }

    @Override
    public final boolean isInitialized() {

        // Only a stored 0 yields false. The -1 set by the constructor and by buildPartial turns
        // into 1 on the first call.
        final byte initialized =
                this.memoizedIsInitialized;

        if (initialized == (byte) 1) {
            return true;
        }

        if (initialized == 0) {
            return false;
        }

        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public int errCode;
    public i_2 data;
    /**
     * These are volatile because the getters and serialization replace the stored form (String or
     * i_2) in place after construction.
     */
    public volatile Serializable errMsg;
    public volatile Serializable detail;
    public byte memoizedIsInitialized;

    public final String getErrMsg() {

        final Serializable ref =
                this.errMsg;

        if (ref instanceof String) {
            return (String) ref;
        }

        final i_2 bytes =
                (i_2) ref;

        // Caches the decoded String so later calls skip decoding; the next write or size call
        // swaps it back to bytes.
        final String decoded =
                bytes.p();

        this.errMsg = decoded;
        return decoded;
    }

    public final String getDetail() {

        final Serializable ref =
                this.detail;

        if (ref instanceof String) {
            return (String) ref;
        }

        final i_2 bytes =
                (i_2) ref;

        final String decoded =
                bytes.p();

        this.detail = decoded;
        return decoded;
    }
}
