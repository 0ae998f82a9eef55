/*
 * Runs FCMMessageService under Robolectric against a local HTTP server that records each request
 * and serves a 32×32 PNG for any path ending in .png. Setup points the stored report URL and
 * OfflinePushManager's image host at that server. Tests deliver FCM data messages and check the
 * posted notification's id, title, text, channel, large icon and click link, plus the report
 * requests. One test checks that bad payloads post nothing. Another sends the click broadcast and
 * checks the opened activity and the click report.
 */
package com.priviren.push.flutter_push_fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import app.push.PushMessage;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import offlinepush.OfflinePushManager;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCMPushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server's handler thread adds entries while the test thread reads them, so the list is
     * synchronized.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI().getPath() + " " + body);
            byte[] out = exchange.getRequestURI().getPath().endsWith(".png") ? png.toByteArray() : new byte[0];
            // A length of -1 tells HttpServer that no body follows; only .png paths get bytes.
            exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // commit stores the report URL before any test delivers a message.
        app.getSharedPreferences("sp.push", 0).edit().putString("push.reporturl", base + "/report").commit();
        // The chat test's senderHeadImg is only the path /avatar.png, and it is expected to be
        // fetched from this server.
        OfflinePushManager.instance.imgHost = base;
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Starts the service with a data message, as FCM does. */
    private void deliver(String key, String value) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra(key, value);
        Robolectric.buildService(FCMMessageService.class, intent).create().startCommand(0, 1);
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of idling the main looper and sleeping 20 ms, about 10 seconds in
        // all, so both posted main-thread work and other threads get time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private boolean reported(String event, String appData) {
        // Reports are matched as exact text, the path plus a space plus the JSON body, so the
        // service must serialize event and appData the way this object does.
        JSONObject report = new JSONObject(Collections.singletonMap("event", event));
        return requests.stream().anyMatch(r -> {
            try {
                report.put("appData", appData);
                return r.equals("/report " + report);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void chatMessageIsReportedAndNotifiedWithItsImages() throws Exception {
        String appData = "push_type=message&senderHeadImg=/avatar.png";
        // The padded title is expected trimmed to "Hi", and the string "7" becomes notification id
        // 7.
        JSONObject message = new JSONObject().put("title", " Hi ").put("content", "Hello").put("appData", appData)
                .put("notificationId", "7").put("rc", new JSONObject().put("ext", new JSONObject().put("imgUrl", base + "/big.png")));
        deliver("message", message.toString());
        // Both report events, push_receive and push_cli_recv, must carry the same appData.
        await(() -> posted().size() == 1 && reported("push_receive", appData) && reported("push_cli_recv", appData));

        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("Hi", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("channel_chat_msg", n.getChannelId());
        assertEquals(32, n.getLargeIcon().getBitmap().getWidth());
        // Image fetches carry no body, so their entries are the path and a trailing space.
        assertTrue(requests.contains("/big.png ") && requests.contains("/avatar.png "));
        Intent click = shadowOf(n.contentIntent).getSavedIntent();
        // appData is appended unchanged to the click link after isFromPush=true&.
        assertEquals("rong://xyz.priviren.app/conversationlist?isFromPush=true&" + appData, click.getDataString());
    }

    @Test
    public void otherMessagesTakeCountedIdsOtherChannelAndAppLabel() throws Exception {
        // Neither message has a title or notificationId. The second one is expected under id 2001,
        // titled with the app label and linking to page=home.
        deliver("message", "{\"content\":\"one\"}");
        deliver("message", "{\"content\":\"two\"}");
        await(() -> posted().size() == 2);

        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2001);
        assertEquals("Priviren", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("two", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("channel_msg_notification", n.getChannelId());
        assertEquals("rong://xyz.priviren.app/conversationlist?isFromPush=true&page=home",
                shadowOf(n.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void payloadWithoutMessageOrWithBadJsonPostsNothing() {
        deliver("other", "{}");
        // One payload lacks the message extra and the other is not JSON; neither may post a
        // notification.
        deliver("message", "{not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posted().isEmpty());
    }

    @Test
    public void clickReportsAndOpensTheConversationList() throws Exception {
        PushMessage message = new PushMessage();
        message.appData = "page=chat&uid=5";
        app.sendBroadcast(new Intent("yqdf.push.intent.MESSAGE_CLICKED").putExtra("message", message).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("rong://xyz.priviren.app/conversationlist?isFromPush=true&page=chat&uid=5", started.getDataString());
        // The click report comes over HTTP, so it is polled for rather than checked once.
        await(() -> reported("push_cli_click", "page=chat&uid=5"));
    }
}
