/*
 * Checks a tracker plugin's method channel and its lifecycle event channel from a Robolectric
 * FlutterActivity. Calls go out as Dart would send them, the main looper is idled, and then the
 * reply is read. getDeviceInfo is compared field by field against values the test derives from the
 * same platform APIs. setCache and getCache are checked for typed round trips and for deletion,
 * and the unknown method and the event channel's listen and cancel are checked for how they
 * answer.
 */
package tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartEnd;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackerPluginTest {
    private DartEnd dart;

    @Before
    public void setUp() {
        FlutterActivity activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        dart = new DartEnd(activity.getFlutterEngine().getDartExecutor());
    }

    /**
     * Idling after the send lets the reply posted to the main thread arrive before it is read.
     */
    private DartEnd.Reply call(String channel, String method, Object arguments) {
        DartEnd.Reply reply = dart.invokeMethod(channel, method, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    private Object tracker(String method, Object arguments) {
        return call("yay_tracker", method, arguments).result();
    }

    @Test
    public void getPlatformVersion() {
        assertEquals("Android " + Build.VERSION.RELEASE, tracker("getPlatformVersion", null));
    }

    @Test
    public void getDeviceInfoDescribesTheDevice() {
        Context context = RuntimeEnvironment.getApplication();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Map<String, Object> expected = new HashMap<>();
        expected.put("osVersion", Build.VERSION.RELEASE);
        expected.put("manufacturer", Build.MANUFACTURER);
        expected.put("osName", "Android");
        expected.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        expected.put("screenHeight", metrics.heightPixels);
        expected.put("screenWidth", metrics.widthPixels);
        expected.put("model", Build.MODEL);
        expected.put("deviceType", "Phone");
        expected.put("packageName", "xyz.priviren.app");
        expected.put("networkType", "Cellular");
        expected.put("carrier", "");
        // The offset is in whole hours of the default time zone, with integer division truncating:
        // +5:30 gives 19800000 / 3600000 = 5.
        expected.put("zoneOffset", TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000);
        // The expected version name is empty, and the version code is the string "0" rather than a
        // number.
        expected.put("versionName", "");
        expected.put("versionCode", "0");
        expected.put("isSimulator", false);

        Map<?, ?> info = (Map<?, ?>) tracker("getDeviceInfo", null);

        // There are 17 entries: the 15 expected here plus uuid and installTime, which are checked
        // by form below.
        assertEquals(17, info.size());
        for (Map.Entry<String, Object> entry : expected.entrySet()) {
            // The key is used as the failure message, so a failure names the field that differs.
            assertEquals(entry.getKey(), entry.getValue(), info.get(entry.getKey()));
        }
        // UUID.fromString throws on a malformed value, which fails the test.
        UUID.fromString((String) info.get("uuid"));
        // installTime must read as year-month-day, then hours:minutes:seconds with a three-digit
        // millisecond part.
        assertTrue(((String) info.get("installTime")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
    }

    @Test
    public void cacheKeepsTypedValuesAndNullDeletes() {
        Map<String, Object> entry = new HashMap<>();
        entry.put("key", "lastRoom");
        entry.put("value", "room-7");
        // setCache answers true, and getCache returns the value with its type: a string here, an
        // int after the next set.
        assertEquals(true, tracker("setCache", entry));
        assertEquals("room-7", tracker("getCache", entry));
        entry.put("value", 7);
        tracker("setCache", entry);
        assertEquals(7, tracker("getCache", entry));

        // A null value deletes the key, after which getCache answers an empty string.
        entry.put("value", null);
        tracker("setCache", entry);
        assertEquals("", tracker("getCache", entry));
        // A call that carries no key at all answers null.
        assertNull(tracker("getCache", new HashMap<>()));
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // track is not among the methods the channel handles.
        assertTrue(call("yay_tracker", "track", null).isNotImplemented());
    }

    @Test
    public void lifecycleEventsAcceptListenAndCancel() {
        // Listen and cancel both succeed with a null result rather than answering not-implemented.
        DartEnd.Reply listen = call("chat.yay.tracker/lifecycle_events", "listen", null);
        assertFalse(listen.isNotImplemented());
        assertNull(listen.result());
        assertNull(call("chat.yay.tracker/lifecycle_events", "cancel", null).result());
    }
}
