/*
 * Exercises the methods of a common plugin channel on a freshly set-up FlutterActivity, sending
 * calls as Dart would and idling the main looper before reading replies. Each test then checks the
 * effect on the platform through Robolectric shadows. Those effects cover window flags, process
 * kill, shared preferences, package metadata, started and stopped services, notification channels,
 * toasts, broadcasts and telephony state. An unknown method answers not-implemented, and
 * exitApplication never answers at all.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import com.priviren.flutter_common.NotificationJobService;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartEnd;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlutterCommonPluginTest {
    /**
     * Bit masks tested against the window's attribute flags to see whether the keep-screen-on bit
     * and the secure bit are set.
     */
    private static final int KEEP_SCREEN_ON = 128;
    private static final int SECURE = 8192;

    private FlutterActivity activity;
    private DartEnd dart;

    @Before
    public void setUp() {
        // @Before runs before each test, so window flags and started services don't carry over
        // from one test to the next.
        activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        dart = new DartEnd(activity.getFlutterEngine().getDartExecutor());
    }

    /**
     * send returns the reply handle for tests that check completion state; call unwraps the result
     * for the rest.
     */
    private DartEnd.Reply send(String method, Object args) {
        DartEnd.Reply reply = dart.invokeMethod("flutter_common", method, args);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    private Object call(String method, Object args) {
        return send(method, args).result();
    }

    private int windowFlags() {
        return activity.getWindow().getAttributes().flags;
    }

    @Test
    public void getPlatformVersion() {
        assertEquals("Android " + Build.VERSION.RELEASE, call("getPlatformVersion", null));
    }

    @Test
    public void screenBrightKeepOnThenOff() {
        call("setScreenBrightKeepOn", null);
        // Only the tested bit is compared, so other flags that happen to be set on the window
        // don't matter.
        assertEquals(KEEP_SCREEN_ON, windowFlags() & KEEP_SCREEN_ON);
        call("setScreenBrightKeepOff", null);
        assertEquals(0, windowFlags() & KEEP_SCREEN_ON);
    }

    @Test
    public void exitApplicationKillsTheProcessWithoutReply() {
        DartEnd.Reply reply = send("exitApplication", null);
        // The process is marked killed and the reply is left not done.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(reply.isDone());
    }

    @Test
    public void setApmUserIdIsStored() {
        Map<String, Object> args = new HashMap<>();
        args.put("uid", "u42");
        call("setApmUserId", args);
        // The id is stored under apm_uid in private preferences.
        assertEquals("u42", activity.getSharedPreferences("joyride", Context.MODE_PRIVATE).getString("apm_uid", null));
    }

    @Test
    public void getChannelIdReadsTheManifestOnceElseDefaults() {
        // channelId is cleared before a lookup so that the manifest is read afresh.
        ChannelIdHolder.INSTANCE.channelId = null;
        // With no CHANNEL metadata, the answer falls back to android.
        assertEquals("android", call("getChannelId", null));

        ChannelIdHolder.INSTANCE.channelId = null;
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "store_a");
        // The metadata is set on the shadow package info that the package manager returns.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = meta;
        assertEquals("store_a", call("getChannelId", null));
        // Changing the metadata without clearing the holder still answers store_a, so the first
        // value read is cached.
        meta.putString("CHANNEL", "store_b");
        assertEquals("store_a", call("getChannelId", null));
    }

    @Test
    public void getDeviceIdIsKept() {
        Object first = call("getDeviceId", null);
        // The id is 36 characters long, and the second call repeats it, so it is kept rather than
        // generated anew.
        assertEquals(36, ((String) first).length());
        assertEquals(first, call("getDeviceId", null));
    }

    @Test
    public void startForegroundThenStopForeground() {
        Map<String, Object> args = new HashMap<>();
        // The icon path points at no file, yet the service is still started.
        args.put("icon_path", "/nonexistent/icon.png");
        args.put("owner_name", "Alice");
        call("startForeground", args);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(NotificationJobService.class.getName(), started.getComponent().getClassName());

        // The service is built with the intent that the plugin started, so it sees the same
        // extras.
        NotificationJobService service = Robolectric.buildService(NotificationJobService.class, started).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The foreground notification takes its title from the owner_name argument and is marked
        // ongoing.
        assertEquals("Alice", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        call("stopForeground", null);
        assertEquals(NotificationJobService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void createNotificationChannelMakesFiveAndDropsRoomControl() {
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        // A channel created beforehand under the room-control id must be gone after the call.
        nm.createNotificationChannel(new NotificationChannel("channel_room_control", "old", 3));
        call("createNotificationChannel", null);
        List<NotificationChannel> channels = nm.getNotificationChannels();
        // Five channels remain; the old one has been deleted, not counted.
        assertEquals(5, channels.size());
        assertNull(nm.getNotificationChannel("channel_room_control"));
        NotificationChannel chat = nm.getNotificationChannel("channel_chat_msg");
        // Channel names and descriptions come from string resources.
        assertEquals(activity.getString(xyz.priviren.app.R.string.notification_channel_name_chat_msg), chat.getName());
        assertEquals(activity.getString(xyz.priviren.app.R.string.notification_channel_desc_chat_msg), chat.getDescription());
        assertEquals(4, nm.getNotificationChannel("channel_room_local_notification").getImportance());
    }

    @Test
    public void nativeToastShowsOnlyNonEmptyMessages() {
        Map<String, Object> args = new HashMap<>();
        args.put("message", "");
        call("nativeToast", args);
        // An empty message shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());
        args.put("message", "saved");
        call("nativeToast", args);
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setBadgeNumberReachesTheLauncherUnlessNegative() {
        call("setBadgeNumber", -1);
        // A negative count sends no broadcast.
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
        call("setBadgeNumber", 3);
        // A count of 3 sends one broadcast that carries the count and this app's package name.
        Intent badge = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(3, badge.getIntExtra("badge_count", -1));
        assertEquals(activity.getPackageName(), badge.getStringExtra("badge_count_package_name"));
    }

    @Test
    public void isRecordingIsFalse() {
        assertEquals(false, call("isRecording", null));
    }

    @Test
    public void forbidScreenCaptureSetsAndClearsSecure() {
        // The call answers false even when turning the block on, while the secure flag is still
        // set on the window.
        assertEquals(false, call("forbidScreenCapture", true));
        assertEquals(SECURE, windowFlags() & SECURE);
        call("forbidScreenCapture", false);
        assertEquals(0, windowFlags() & SECURE);
    }

    @Test
    public void simInfoGivesTheCountryCodes() {
        TelephonyManager tm = activity.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setNetworkCountryIso("fr");
        shadowOf(tm).setSimCountryIso("de");
        Map<?, ?> info = (Map<?, ?>) call("simInfo", null);
        // networkCode comes from the network's country ISO, and countryCode comes from the SIM's.
        assertEquals("fr", info.get("networkCode"));
        assertEquals("de", info.get("countryCode"));
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        assertTrue(send("noSuchMethod", null).isNotImplemented());
    }
}
