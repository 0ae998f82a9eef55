/*
 * Launches a FlutterActivity under Robolectric, which attaches the push plugin, then calls the
 * plugin's channel through DartEnd. getPlatformVersion must answer with the Android release, and
 * other methods are not implemented. PushRegistry.instance must be started with vendor "google"
 * and the Firebase token. A second activity must give the registry a new channel adapter without
 * starting it again.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import app.bridge.ChannelAdapter;
import com.google.firebase.messaging.FirebaseMessaging;
import core.PushRegistry;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartEnd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushPluginTest {

    @Test
    public void platformVersionAndRegistryStartedOnceOnAttach() {
        FlutterActivity activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        DartEnd dart = new DartEnd(activity.getFlutterEngine().getDartExecutor());
        DartEnd.Reply version = dart.invokeMethod("flutter_df_push_fcm", "getPlatformVersion", null);
        DartEnd.Reply other = dart.invokeMethod("flutter_df_push_fcm", "getTokenInfo", null);
        // Both replies are read only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Android " + Build.VERSION.RELEASE, version.result());
        assertTrue(other.isNotImplemented());
        PushRegistry registry = PushRegistry.instance;
        assertTrue(registry.started);
        assertEquals("google", registry.vendor);
        assertEquals(26, registry.channelAdapter.kind);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), registry.token);

        // A second attach sets a new adapter but does not start the registry again.
        ChannelAdapter first = registry.channelAdapter;
        // With the token cleared, a null token after the second attach shows it was not fetched
        // again.
        registry.token = null;
        Robolectric.buildActivity(FlutterActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, registry.channelAdapter);
        assertNull(registry.token);
    }
}
