/*
 * Robolectric test that starts MainFlutterActivity and plays the Dart side of its Flutter engine
 * through DartEnd. Hand-encoded protobuf requests go out on named channels, the main looper is
 * pumped, and each reply is parsed as an ApiResponse whose errCode and data are checked. The
 * exitApp test swaps in a SecurityManager for the length of one call, and the backDesktop test
 * uses a method channel instead of raw bytes.
 */
package xyz.priviren.app.flutter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import app.message.ApiResponse;
import app.messages.JumpToGameListResponse;
import app.messages.OperateGameResponse;
import app.messages.InitSdkResponse;
import app.messages.StartFaceCertResponse;
import com.google.protobuf.W1_2;
import com.google.protobuf.i_2;
import io.flutter.embedding.engine.dart.DartEnd;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import logging.DebugLogger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainFlutterActivityTest {
    /**
     * Each CommonApi channel is this prefix followed by the method name, for example API +
     * "debugPrint".
     */
    private static final String API = "dev.wework.flutter.CommonApi.";
    private MainFlutterActivity activity;
    private DartEnd dart;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so getFlutterEngine() has
        // an engine ready for the next line.
        activity = Robolectric.buildActivity(MainFlutterActivity.class).setup().get();
        dart = new DartEnd(activity.getFlutterEngine().getDartExecutor());
    }

    /** Sends the request bytes as Dart's pigeon channel does and parses the ApiResponse it gets back. */
    private ApiResponse call(String channel, byte[] request) throws Exception {
        DartEnd.Reply reply = dart.sendMessage(channel, request);
        // Runs what the message queued on the main looper, so the reply is in place before
        // message() is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ApiResponse.PARSER.parseFrom((byte[]) reply.message());
    }

    private static void assertAnswered(W1_2 expected, ApiResponse response) {
        assertEquals(0, response.errCode);
        assertEquals(new i_2(expected.n()), response.data);
    }

    @Test
    public void testEchoesTheRequestStringAndNumber() throws Exception {
        // Payload{TestReqStr "hi", TestReqInt 3}
        ApiResponse response = call("dev.wework.flutter.BaseViewApi.test", new byte[] {0x0A, 0x02, 'h', 'i', 0x10, 0x03});
        assertEquals(0, response.errCode);
        // The reply's field 1 holds "hi 3", four bytes: the string and the number joined by a
        // space.
        assertEquals(new i_2(new byte[] {0x0A, 0x04, 'h', 'i', ' ', '3'}), response.data);
    }

    @Test
    public void gameAndSdkCallsAnswerTheirEmptyResponses() throws Exception {
        // An empty byte array is a valid message with every field unset, so each call is answered
        // with its response type's default instance.
        assertAnswered(JumpToGameListResponse.getDefaultInstance(), call(API + "jumpToGameList", new byte[0]));
        assertAnswered(OperateGameResponse.getDefaultInstance(), call(API + "operateGame", new byte[0]));
        assertAnswered(StartFaceCertResponse.getDefaultInstance(), call(API + "startFaceCert", new byte[0]));
        assertAnswered(InitSdkResponse.getDefaultInstance(), call(API + "initSdk", new byte[0]));
    }

    @Test
    public void getSupportedAbiAnswersTheDeviceAbis() throws Exception {
        byte[] abis = String.join(", ", Build.SUPPORTED_ABIS).getBytes(StandardCharsets.UTF_8);
        byte[] expected = new byte[abis.length + 2];
        expected[0] = 0x0A;
        // The length is written as one byte, which is a correct varint only while the joined ABI
        // string is under 128 bytes.
        expected[1] = (byte) abis.length;
        System.arraycopy(abis, 0, expected, 2, abis.length);
        ApiResponse response = call(API + "getSupportedAbi", new byte[0]);
        assertEquals(0, response.errCode);
        assertEquals(new i_2(expected), response.data);
    }

    @Test
    public void debugPrintLogsTagAndMessageAndWritesTheLogFile() throws Exception {
        // Query{Tag "T", Msg "hello"}
        ApiResponse response = call(API + "debugPrint", new byte[] {0x12, 0x01, 'T', 0x1A, 0x05, 'h', 'e', 'l', 'l', 'o'});
        assertEquals(0, response.errCode);
        assertEquals("hello", ShadowLog.getLogsForTag("T").get(0).msg);
        // The file is written on DebugLogger's own looper, so its clock is moved on 500 ms to run
        // the queued and delayed writes before the file is read.
        shadowOf(DebugLogger.INSTANCE.getThread().getLooper()).idleFor(Duration.ofMillis(500));
        String log = new String(java.nio.file.Files.readAllBytes(new File(activity.getFilesDir(), "debug.log").toPath()), StandardCharsets.UTF_8);
        // Only the end of the line is pinned, so whatever is written before the tag is not
        // checked.
        assertTrue(log, log.endsWith(" T: hello\n"));
    }

    @Test
    public void exitAppEndsTheProcess() throws Exception {
        // Starts at -1 so that the assertion also fails if checkExit was never reached.
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission means only exit is stopped, and restoring the previous
            // manager in finally is not refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                // Throwing keeps the JVM alive after the exit code has been recorded.
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            call(API + "exitApp", new byte[0]);
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(0, status[0]);
    }

    @Test
    public void malformedRequestIsAnsweredWithErrCode1() throws Exception {
        // a length-delimited field that runs past the end
        ApiResponse response = call(API + "debugPrint", new byte[] {0x12, 0x05, 'T'});
        assertEquals(1, response.errCode);
        assertTrue(response.getErrMsg(), response.getErrMsg().startsWith("com.google.protobuf.d2_2"));
    }

    @Test
    public void backDesktopMovesTheTaskToTheBack() {
        DartEnd.Reply reply = dart.invokeMethod("android/back/desktop", "backDesktop", null);
        // Both invocations are queued before the single idle, so one pump answers both of them.
        DartEnd.Reply unknown = dart.invokeMethod("android/back/desktop", "other", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, reply.result());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertTrue(unknown.isNotImplemented());
    }
}
