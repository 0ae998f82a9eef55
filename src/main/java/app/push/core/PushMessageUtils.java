/*
 * Turns a JSON push payload into a PushMessage and broadcasts it as an intent limited to the
 * service's own package. parseAndBroadcast reads the fields one by one and falls back to defaults
 * for missing or malformed codes. It calls extractAvatarUrl to turn the sender image entry in
 * appData into a full URL, using an image host kept in memory or in shared preferences. Any JSON
 * error drops the whole message, and nothing is sent.
 */
package app.push.core;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.priviren.push.flutter_push_fcm.FCMMessageService;

import app.push.ConversationType;
import app.push.PushMessage;
import offlinepush.OfflinePushManager;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PushMessageUtils {
    /**
     * Returns null when appData is empty, no pair matches, or anything throws. Example: appData
     * "a=1&senderHeadImg=img/p.png" with host "cdn/" gives "cdn/img/p.png".
     */
    public static String extractAvatarUrl(FCMMessageService service, String appData) {
        try {
            if (!TextUtils.isEmpty(appData)) {
                String[] pairs = appData.split("&");
                if (pairs != null && pairs.length > 0) {
                    for (String pair : pairs) {
                        // Matching is by prefix, so a key such as "senderHeadImgX" also matches. A
                        // matching pair with no "=" is skipped, and the loop goes on to later
                        // pairs.
                        if (!TextUtils.isEmpty(pair) && pair.startsWith("senderHeadImg")) {
                            String[] keyValue = pair.split("=");
                            if (keyValue != null && keyValue.length > 1) {
                                String path = keyValue[1];
                                // A value that already starts with "http" is taken as a complete
                                // URL and returned unchanged.
                                if (path.startsWith("http")) {
                                    return path;
                                }
                                // The host comes from the in-memory manager first, then from
                                // stored preferences, and finally from an empty string, which
                                // leaves the path relative.
                                String host = OfflinePushManager.instance.imgHost;
                                if (TextUtils.isEmpty(host)) {
                                    host = service.getSharedPreferences("sp.push", 0).getString("push.imghost", null);
                                }
                                if (host == null) {
                                    host = "";
                                }
                                return host.concat(path);
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    /**
     * When parsing fails, the error is logged and no intent is sent.
     */
    public static void parseAndBroadcast(FCMMessageService service, String payload) {
        PushMessage message = null;
        try {
            JSONObject json = new JSONObject(payload);
            PushMessage parsed = new PushMessage();
            String channelType = json.optString("channelType");
            int typeCode = 0;
            // A channelType that is missing or not numeric becomes 0 and then goes through the
            // same lookup as any unknown code.
            if (!TextUtils.isEmpty(channelType)) {
                try {
                    typeCode = Integer.parseInt(channelType);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    typeCode = 0;
                }
            }
            // Unknown codes fall back to a private conversation.
            ConversationType conversationType = ConversationType.PRIVATE;
            for (ConversationType type : ConversationType.values()) {
                if (typeCode == type.code) {
                    conversationType = type;
                    break;
                }
            }
            parsed.conversationType = conversationType;
            // In discussion, group and chatroom conversations the target is the channel. In all
            // other types the target is the sender.
            if (!conversationType.equals(ConversationType.DISCUSSION) && !conversationType.equals(ConversationType.GROUP) && !conversationType.equals(ConversationType.CHATROOM)) {
                parsed.targetId = json.optString("fromUserId");
                parsed.targetName = json.optString("fromUserName");
            } else {
                parsed.targetId = json.optString("channelId");
                parsed.targetName = json.optString("channelName");
            }
            parsed.timestamp = json.optLong("timeStamp");
            parsed.objectName = json.optString("objectName");
            parsed.senderId = json.optString("fromUserId");
            parsed.senderName = json.optString("fromUserName");
            // The portrait stays null unless "fromUserPo" is non-empty.
            parsed.senderPortrait = TextUtils.isEmpty(json.optString("fromUserPo")) ? null : Uri.parse(json.optString("fromUserPo"));
            parsed.title = json.optString("title");
            parsed.content = json.optString("content");
            parsed.appData = json.optString("appData");
            // extractAvatarUrl must run after appData is set, because it reads the stored value.
            parsed.iconUrl = extractAvatarUrl(service, parsed.appData);
            parsed.pushFlag = "true";
            parsed.notificationId = json.optString("notificationId");
            // "rc" may come either as an object or as a JSON string.
            JSONObject rc = json.optJSONObject("rc");
            if (rc == null) {
                String rcText = json.optString("rc");
                if (!TextUtils.isEmpty(rcText)) {
                    // If "rc" is a string that is not valid JSON, this throws JSONException and
                    // the whole message is discarded.
                    rc = new JSONObject(rcText);
                }
            }
            String tId;
            String sourceTypeText;
            String id;
            if (rc != null) {
                tId = rc.optString("tId");
                sourceTypeText = rc.optString("sourceType");
                id = rc.optString("id");
            } else {
                tId = "";
                sourceTypeText = "";
                id = "";
            }
            // 2 is kept when sourceType is missing, not numeric, or out of range. Example: "1"
            // picks element 1 of the list, while "-1" or any index at or past its length keeps 2.
            int sourceType = 2;
            if (!TextUtils.isEmpty(sourceTypeText)) {
                try {
                    int sourceIndex = Integer.parseInt(sourceTypeText);
                    if (sourceIndex >= 0 && sourceIndex < UnboxedEnums.values(4).length) {
                        sourceType = UnboxedEnums.values(4)[sourceIndex];
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            parsed.tId = tId;
            parsed.sourceType = sourceType;
            parsed.pushId = id;
            // If "ext" exists but is not an object, getJSONObject throws and the message is
            // dropped.
            if (rc != null && rc.has("ext") && rc.getJSONObject("ext") != null) {
                parsed.extras = rc.getJSONObject("ext").toString();
            }
            message = parsed;
        } catch (JSONException e) {
            Log.e("PushUtils", e.getMessage());
        }
        if (message == null) {
            Log.e("PushUtils", "notification message is null. Ignore this event.");
        } else {
            Intent intent = new Intent();
            intent.setAction("yqdf.push.intent.MESSAGE_ARRIVED");
            intent.putExtra("pushType", "FCM");
            intent.putExtra("message", message);
            // Setting the package keeps the broadcast inside this app.
            intent.setPackage(service.getPackageName());
            service.sendBroadcast(intent);
        }
    }
}
