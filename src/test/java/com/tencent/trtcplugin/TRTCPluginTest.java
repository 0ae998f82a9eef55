/*
 * Launches a FlutterActivity under Robolectric so the RTC plugin attaches to its engine, then
 * calls the plugin's method channel through DartEnd. Results are read after the main looper idles.
 * Two tests check what the calls write to the Android log, as captured by ShadowLog. The third
 * checks that the TRTCPlatformView factory is registered and builds a view.
 */
package com.tencent.trtcplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.tencent.trtcplugin.view.TRTCPlatformViewFactory;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartEnd;
import io.flutter.plugin.platform.PlatformViewFactory;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TRTCPluginTest {
    private FlutterActivity activity;
    private DartEnd dart;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        dart = new DartEnd(activity.getFlutterEngine().getDartExecutor());
    }

    private Object call(String method, Object arguments) {
        DartEnd.Reply reply = dart.invokeMethod("TencentRTCffi", method, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        return reply.result();
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Returns the latest entry under the tag; an empty log for that tag throws
        // IndexOutOfBoundsException at get(-1).
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void initializeLogsThroughTXCLog() {
        assertNull(call("initialize", null));
        // initialize answers null and logs under the channel's name, with a trailing space after
        // the text.
        assertEquals("trtcFlutter initialize ", lastLog("TencentRTCffi"));
    }

    @Test
    public void trtcLogLogsBodyUnderTag() {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("tag", "room");
        arguments.put("body", " joined");
        assertNull(call("trtcLog", arguments));
        // The tag comes from the arguments, and the message is the channel name followed by body,
        // whose leading space separates the two.
        assertEquals("TencentRTCffi joined", lastLog("room"));
    }

    @Test
    public void platformViewFactoryIsRegistered() {
        FlutterEngine engine = activity.getFlutterEngine();
        PlatformViewFactory factory = engine.getPlatformViewRegistry().getFactory("TRTCPlatformView");
        assertEquals(TRTCPlatformViewFactory.class, factory.getClass());
        // View id 1 with no creation arguments must still yield a view.
        assertNotNull(factory.create(activity, 1, null).getView());
    }
}
