/*
 * Runs the app start under Robolectric as a scripted harness. It launches MainFlutterActivity,
 * replays Dart-side calls read from the file named by the calls system property, then hands FCM
 * data messages from the file named by push to FCMMessageService. After each line the main looper
 * is idled so that replies arrive before they are printed; at the end it prints every recorded
 * event per channel and every posted notification. value() turns script JSON into codec values,
 * while reply() and show() turn answers back into text, and byte arrays use the same hex: form in
 * both directions.
 */
package xyz.priviren.app.flutter.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.message.ApiResponse;
import com.priviren.push.flutter_push_fcm.FCMMessageService;
import io.flutter.embedding.engine.dart.DartEnd;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches MainFlutterActivity as the launcher does, then, as Dart would, sends each call
 * of the file that -Dcalls names, and, as FCM would, hands each data message of the file that -Dpush
 * names to FCMMessageService. It prints every reply, event and posted notification.
 * Calls, one a line ('#' starts a comment; a JSON string "hex:..." is a byte array):
 *   message CHANNEL JSON          a message channel's message (the RPC channels take bytes)
 *   method CHANNEL METHOD [JSON]  a method channel's call
 *   listen CHANNEL                listen to an event channel
 * Push: one JSON object a line, the data message.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Event lists are kept per channel in the order the listen lines appeared, so they print in
     * script order.
     */
    private final Map<String, List<Object>> events = new LinkedHashMap<>();

    @Test
    public void start() throws Exception {
        MainFlutterActivity activity = Robolectric.buildActivity(MainFlutterActivity.class).setup().get();
        DartEnd dart = new DartEnd(activity.getFlutterEngine().getDartExecutor());
        for (String line : lines("calls")) {
            // The split stops at four words, so the JSON on a method line keeps its spaces in
            // word[3].
            String[] word = line.split("\\s+", 4);
            DartEnd.Reply reply = null;
            if (word[0].equals("message")) {
                // A message line is split again into three parts so that all the text after the
                // channel, spaces included, is read as the JSON.
                reply = dart.sendMessage(word[1], value(new JSONTokener(line.split("\\s+", 3)[2]).nextValue()));
            } else if (word[0].equals("method")) {
                // A method line without JSON sends null arguments.
                reply = dart.invokeMethod(word[1], word[2], word.length > 3 ? value(new JSONTokener(word[3]).nextValue()) : null);
            } else if (word[0].equals("listen")) {
                events.put(word[1], dart.listen(word[1], null));
            }
            // Each line is idled before printing so its reply, if any, has arrived; listen lines
            // and unknown verbs leave reply null and print nothing here.
            idle();
            if (reply != null) {
                System.out.println(line + "\n  -> " + reply(word[0], word[1], reply));
            }
        }
        for (String line : lines("push")) {
            Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
            JSONObject data = new JSONObject(line);
            // Each field of the data message becomes a string extra, so numbers and booleans
            // arrive as text.
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                intent.putExtra(key, data.getString(key));
            }
            // Each message gets its own service instance, which is created and then started once.
            Robolectric.buildService(FCMMessageService.class, intent).create().startCommand(0, 1);
            idle();
            System.out.println("push " + line);
        }
        // The pause gives work on other threads time to post to the main looper, and the next idle
        // runs what they posted.
        Thread.sleep(500);
        idle();
        events.forEach((channel, list) -> System.out.println("events " + channel + " -> " + show(list)));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Prints each posted notification with its channel id, title and text.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            System.out.println("notification [" + n.getChannelId() + "] " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A missing property gives an empty list, so either file can be left out; blank lines and
     * lines starting with # are skipped, and the rest are trimmed.
     */
    private static List<String> lines(String property) throws Exception {
        List<String> lines = new ArrayList<>();
        String file = System.getProperty(property);
        if (file != null) {
            for (String line : Files.readAllLines(Paths.get(file))) {
                if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                    lines.add(line.trim());
                }
            }
        }
        return lines;
    }

    /** JSON to the values Dart's standard codec carries. */
    private static Object value(Object json) throws Exception {
        // For example, hex:0aff gives {0x0a, (byte) 0xff}; since the length is halved, an odd
        // trailing digit is ignored.
        if (json instanceof String && ((String) json).startsWith("hex:")) {
            String hex = ((String) json).substring(4);
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return bytes;
        } else if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(value(((JSONArray) json).get(i)));
            }
            return list;
        } else if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, value(((JSONObject) json).get(key)));
            }
            return map;
        }
        // JSON null becomes Java null; numbers, booleans and plain strings pass through unchanged.
        return json == JSONObject.NULL ? null : json;
    }

    private static String reply(String kind, String channel, DartEnd.Reply reply) throws Exception {
        // A reply that is still not done after idling prints as no reply instead of being waited
        // on.
        if (!reply.isDone()) {
            return "(no reply)";
        } else if (reply.isNotImplemented()) {
            return "(not implemented)";
        } else if (kind.equals("method")) {
            // When a method answers with an error, result() throws; the exception is printed
            // instead of ending the run.
            try {
                return show(reply.result());
            } catch (RuntimeException e) {
                return "error " + e;
            }
        }
        Object message = reply.message();
        // On the RPC channels a byte reply is an encoded ApiResponse, which is printed field by
        // field with its data bytes in hex.
        if (channel.startsWith("dev.wework.flutter.") && message instanceof byte[]) {
            ApiResponse response = ApiResponse.PARSER.parseFrom((byte[]) message);
            byte[] data = new byte[response.data.size()];
            for (int i = 0; i < data.length; i++) {
                data[i] = response.data.c(i);
            }
            return "ApiResponse{errCode=" + response.errCode + ", data=" + show(data)
                + ", errMsg=" + response.getErrMsg() + ", detail=" + response.getDetail() + "}";
        }
        return show(message);
    }

    private static String show(Object value) {
        // Bytes print as hex: followed by two lowercase digits each, e.g. {1, -1} → hex:01ff, the
        // same form value() reads.
        if (value instanceof byte[]) {
            StringBuilder hex = new StringBuilder("hex:");
            for (byte b : (byte[]) value) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } else if (value instanceof List) {
            List<String> items = new ArrayList<>();
            for (Object o : (List<?>) value) {
                items.add(show(o));
            }
            return items.toString();
        }
        // Anything else, null included, prints through String.valueOf.
        return String.valueOf(value);
    }
}
