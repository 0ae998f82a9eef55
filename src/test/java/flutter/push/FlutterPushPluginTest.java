/*
 * Drives the push plugin through its method channel from a Robolectric FlutterActivity, sending
 * calls as Dart would and reading the replies after the main looper is idled. It checks that
 * settings passed by Dart land both on the OfflinePushManager singleton and in shared preferences.
 * It also checks that token information reaches Dart both as a call reply and as an event on the
 * push event channel. The last test clears the manager's stored token to show that a call fetches
 * one again.
 */
package flutter.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartEnd;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import offlinepush.OfflinePushManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlutterPushPluginTest {
    private static final String CHANNEL = "flutter_df_push";

    private final FlutterActivity activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
    private final DartEnd dart = new DartEnd(activity.getFlutterEngine().getDartExecutor());

    @Test
    public void methodsAnswerAndStoreSettings() {
        // All four calls are queued first, and a single idle then answers them together.
        DartEnd.Reply version = dart.invokeMethod(CHANNEL, "getPlatformVersion", null);
        DartEnd.Reply init = dart.invokeMethod(CHANNEL, "initOfflinePush", Collections.singletonMap("imgHost", "http://127.0.0.1:9/"));
        dart.invokeMethod(CHANNEL, "saveUid", Collections.singletonMap("uid", "u42"));
        DartEnd.Reply other = dart.invokeMethod(CHANNEL, "unknown", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Android " + Build.VERSION.RELEASE, version.result());
        assertEquals(true, init.result());
        // initOfflinePush keeps the image host in memory on the manager and also writes it to the
        // sp.push preferences.
        assertEquals("http://127.0.0.1:9/", OfflinePushManager.instance.imgHost);
        SharedPreferences prefs = activity.getSharedPreferences("sp.push", 0);
        assertEquals("http://127.0.0.1:9/", prefs.getString("push.imghost", null));
        assertEquals("u42", prefs.getString("push.uid", null));
        assertTrue(other.isNotImplemented());
    }

    @Test
    public void tokenReachesDartByCallAndByEvent() {
        // Listening before any call is made means the event emitted for the token is recorded.
        List<Object> events = dart.listen("df_push_event_channel", null);
        DartEnd.Reply first = dart.invokeMethod(CHANNEL, "getTokenInfo", null);
        shadowOf(Looper.getMainLooper()).idle();
        DartEnd.Reply second = dart.invokeMethod(CHANNEL, "getTokenInfo", null);
        shadowOf(Looper.getMainLooper()).idle();

        Map<?, ?> info = (Map<?, ?>) first.result();
        assertTrue(((String) info.get("token")).length() > 20);
        assertEquals("google", info.get("vendor"));
        assertEquals("android", info.get("client_type"));
        // Both calls answer the same map, but across the two calls only one event is emitted.
        assertEquals(info, second.result());
        assertEquals(Collections.singletonList(info), events);
    }

    @Test
    public void tokenIsFetchedWhenNoneIsRegisteredYet() {
        OfflinePushManager manager = OfflinePushManager.instance;
        // The current token is saved, then both the manager's token and tokenClient.b are cleared
        // so that no registered token remains.
        String registered = manager.token;
        manager.token = null;
        manager.tokenClient.b = null;

        DartEnd.Reply reply = dart.invokeMethod(CHANNEL, "getTokenInfo", null);
        shadowOf(Looper.getMainLooper()).idle();

        // The call answers a fetched token equal to the earlier one, and tokenClient.b holds that
        // token again.
        assertEquals(registered, ((Map<?, ?>) reply.result()).get("token"));
        assertEquals(registered, manager.tokenClient.b);
    }
}
