/*
 * Checks that ApiResponse encodes to exact bytes and parses back. The first test builds three
 * responses and compares each encoding as hex: one wraps an encoded GetSupportedAbiResponse, one
 * wraps an empty DebugPrintResponse, and one carries an error. It then parses the error bytes and
 * the nested value back. The second test gives DebugPrintRequest's parser cut-off input and reads
 * the partly filled message from the thrown exception.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.message.ApiResponse;
import app.message.ApiResponseBuilder;
import com.google.protobuf.d2_2;
import com.google.protobuf.i_2;
import java.util.HexFormat;
import org.junit.Test;

public class MessageTest {
    /**
     * Produces lowercase hex with no separators, so expected encodings can be written as plain
     * string literals.
     */
    private static String hex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }

    @Test
    public void apiResponseCarriesCodeDataMessageAndDetail() throws Exception {
        ApiResponseBuilder ok = ApiResponse.DEFAULT_INSTANCE.m();
        ok.data = new i_2(GetSupportedAbiResponse.getDefaultInstance().toBuilder().setValue("arm64-v8a").build().n());
        ok.errCode = 0;
        assertEquals("120b0a0961726d36342d763861", hex(ok.build().n()));

        ApiResponseBuilder empty = ApiResponse.DEFAULT_INSTANCE.m();
        empty.data = new i_2(DebugPrintResponse.getDefaultInstance().n());
        // An empty payload with nothing else set encodes to no bytes at all.
        assertEquals("", hex(empty.build().n()));

        ApiResponseBuilder error = ApiResponse.DEFAULT_INSTANCE.m();
        error.errMsg = "java.lang.IllegalStateException: x";
        error.errCode = 1;
        error.detail = "x";
        byte[] bytes = error.build().n();
        // The error text's own bytes appear unchanged inside the expected encoding.
        assertEquals("0801" + "1a22" + hex("java.lang.IllegalStateException: x".getBytes()) + "220178", hex(bytes));

        ApiResponse parsed = ApiResponse.PARSER.parseFrom(bytes);
        assertEquals(1, parsed.errCode);
        assertEquals(i_2.c, parsed.data);
        assertEquals("java.lang.IllegalStateException: x", parsed.getErrMsg());
        assertEquals("x", parsed.getDetail());
        // Two parses happen here: first the outer response, then its payload bytes through
        // GetSupportedAbiResponse's parser, which gives back the value set on ok.
        assertEquals("arm64-v8a", GetSupportedAbiResponse.parser.parseFrom(ApiResponse.PARSER.parseFrom(ok.build().n()).data.p().getBytes()).getValue());
    }

    @Test
    public void truncatedInputGivesParseErrorWithPartialMessage() {
        try {
            DebugPrintRequest.PARSER.parseFrom(HexFormat.of().parseHex("08031201541a0268"));
            fail();
        } catch (d2_2 e) {
            // Fields that were complete before the cut survive: number 3 and name "T" are set, and
            // tag is not.
            DebugPrintRequest partial = (DebugPrintRequest) e.a;
            assertEquals(3, partial.number);
            assertEquals("T", partial.getName());
            assertFalse(partial.hasTag());
            assertTrue(e.getMessage().contains("truncated"));
        }
    }
}
