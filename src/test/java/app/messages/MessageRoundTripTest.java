/*
 * A parameterized JUnit test that round-trips sixteen message types. Each case gives a name, a
 * supplier that builds a message, the type's parser, and the expected hex of the bytes from n().
 * roundTrip checks those bytes against the hex, parses them back, and requires an equal message
 * with an equal hash. It then parses the same bytes with UNKNOWN appended. The extra fields must
 * make that message unequal, must be written out again byte for byte, and must survive
 * m().build().
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.W1_2;
import com.google.protobuf.d_2;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/** Each message type: built through its builder, written, parsed back, unknown fields kept. */
@RunWith(Parameterized.class)
public class MessageRoundTripTest {
    /** Unknown fields of every wire type: varint 20, fixed32 21, bytes 22, group 23 holding a varint, fixed64 24. */
    static final String UNKNOWN = "a00101" + "ad0101020304" + "b201017a" + "bb010801bc01" + "c1010102030405060708";

    /**
     * Names each run after the case's first element, such as roundTrip[TestResponse].
     */
    @Parameters(name = "{0}")
    public static List<Object[]> cases() {
        // Each row is name, supplier, parser and hex. The rows built with nothing set expect zero
        // bytes, so their checks rest on equality and on the UNKNOWN bytes.
        return Arrays.asList(new Object[][] {
            {"TestResponse", (Supplier<W1_2>) () -> {
                TestResponseBuilder b = TestResponse.DEFAULT_INSTANCE.m();
                // The bit field is set by hand along with the values, and the expected hex is
                // exactly the output for these settings.
                b.bits = 1;
                b.text = "ok";
                return (W1_2) b.build();
            }, TestResponse.PARSER, "0a026f6b"},
            {"TestRequest", (Supplier<W1_2>) () -> {
                TestRequestBuilder b = TestRequest.DEFAULT_INSTANCE.m();
                b.bits = 3;
                b.name = "p";
                // A negative value, so this case covers how a negative number is written and read
                // back.
                b.number = -2;
                return (W1_2) b.build();
            }, TestRequest.PARSER, "0a017010feffffffffffffffff01"},
            {"JumpToGameListRequest", (Supplier<W1_2>) () -> {
                JumpToGameListRequestBuilder b = JumpToGameListRequest.defaultInstance.m();
                b.bitField = 15;
                b.name = "n";
                b.startTime = 1;
                b.endTime = 300;
                b.label = "l";
                return (W1_2) b.build();
            }, JumpToGameListRequest.PARSER, "0a016e100118ac0222016c"},
            {"OperateGameRequest", (Supplier<W1_2>) () -> {
                OperateGameRequestBuilder b = OperateGameRequest.defaultInstance.m();
                b.bitField0_ = 3;
                b.value = 5;
                b.name = "x";
                return (W1_2) b.build();
            }, OperateGameRequest.PARSER, "0805120178"},
            {"StartFaceCertResponse", (Supplier<W1_2>) () -> {
                StartFaceCertResponseBuilder b = StartFaceCertResponse.defaultInstance.m();
                b.bits = 7;
                b.sequence = 7;
                b.label = "e";
                b.note = "{}";
                return (W1_2) b.build();
            }, StartFaceCertResponse.parser, "08071201651a027b7d"},
            {"StartFaceCertRequest", (Supplier<W1_2>) () -> {
                StartFaceCertRequestBuilder b = StartFaceCertRequest.defaultInstance.m();
                b.bits = 31;
                b.name = "a";
                b.title = "b";
                b.author = "c";
                b.subject = "d";
                // A non-ASCII summary, so this case checks that multibyte text survives being
                // written and parsed.
                b.summary = "é";
                return (W1_2) b.build();
            }, StartFaceCertRequest.parser, "0a01611201621a01632201642a02c3a9"},
            {"DebugPrintRequest", (Supplier<W1_2>) () -> {
                DebugPrintRequestBuilder b = DebugPrintRequest.DEFAULT_INSTANCE.m();
                b.bits = 7;
                b.number = 3;
                b.name = "T";
                b.tag = "hi";
                return (W1_2) b.build();
            }, DebugPrintRequest.PARSER, "08031201541a026869"},
            {"GetSupportedAbiResponse", (Supplier<W1_2>) () ->
                GetSupportedAbiResponse.getDefaultInstance().toBuilder().setValue("arm64-v8a").build(),
                GetSupportedAbiResponse.parser, "0a0961726d36342d763861"},
            {"JumpToGameListResponse", (Supplier<W1_2>) () -> (W1_2) JumpToGameListResponse.defaultInstance.m().build(), JumpToGameListResponse.parser, ""},
            {"OperateGameResponse", (Supplier<W1_2>) () -> (W1_2) OperateGameResponse.DEFAULT_INSTANCE.m().build(), OperateGameResponse.PARSER, ""},
            {"InitSdkResponse", (Supplier<W1_2>) () -> (W1_2) InitSdkResponse.defaultInstance.m().build(), InitSdkResponse.PARSER, ""},
            {"InitSdkRequest", (Supplier<W1_2>) () -> (W1_2) InitSdkRequest.defaultInstance.m().build(), InitSdkRequest.parser, ""},
            {"ExitAppResponse", (Supplier<W1_2>) () -> (W1_2) ExitAppResponse.DEFAULT_INSTANCE.m().build(), ExitAppResponse.parser, ""},
            {"ExitAppRequest", (Supplier<W1_2>) () -> (W1_2) ExitAppRequest.DEFAULT_INSTANCE.m().build(), ExitAppRequest.parser, ""},
            {"DebugPrintResponse", (Supplier<W1_2>) () -> (W1_2) DebugPrintResponse.DEFAULT_INSTANCE.m().build(), DebugPrintResponse.parser, ""},
            {"GetSupportedAbiRequest", (Supplier<W1_2>) () -> (W1_2) GetSupportedAbiRequest.defaultInstance.m().build(), GetSupportedAbiRequest.PARSER, ""},
        });
    }

    /**
     * Called once per run, so each run builds a fresh message.
     */
    private final Supplier<W1_2> build;
    private final d_2<?> parser;
    private final String hex;

    public MessageRoundTripTest(String name, Supplier<W1_2> build, d_2<?> parser, String hex) {
        this.build = build;
        this.parser = parser;
        this.hex = hex;
    }

    @Test
    public void roundTrip() throws Exception {
        W1_2 built = build.get();
        byte[] bytes = built.n();
        // HexFormat.of() writes lowercase pairs with no separators, which is the form the expected
        // strings use.
        assertEquals(hex, HexFormat.of().formatHex(bytes));

        // Parsed from the exact bytes that were just produced.
        W1_2 parsed = (W1_2) parser.parseFrom(bytes);
        assertEquals(built, parsed);
        // Equal messages must also hash alike.
        assertEquals(built.hashCode(), parsed.hashCode());

        // UNKNOWN follows the known fields, so the parser reads the known fields first.
        W1_2 withUnknown = (W1_2) parser.parseFrom(HexFormat.of().parseHex(hex + UNKNOWN));
        // The kept unknown fields count toward equality, so this message differs from built.
        assertNotEquals(built, withUnknown);
        // When written out again, the unknown fields follow the known ones in the order they were
        // read.
        assertEquals(hex + UNKNOWN, HexFormat.of().formatHex(withUnknown.n()));
        // The copy made through m().build() keeps the unknown fields and so stays equal.
        assertEquals(withUnknown, withUnknown.m().build());
    }
}
