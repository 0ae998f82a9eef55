/*
 * Receives Firebase data messages, takes the JSON string stored under the "message" data key and
 * passes it to PushMessageUtils.parseAndBroadcast to be parsed and broadcast.
 */
package com.priviren.push.flutter_push_fcm;

import app.push.core.PushMessageUtils;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class FCMMessageService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            JSONObject rawPush = new JSONObject(remoteMessage.getData());
            Log.d("FCMMessageService", "rawPush==" + rawPush.toString());
            // getString throws when the key is absent, so a payload without it is only logged by
            // the catch below and never broadcast.
            String message = rawPush.getString("message");
            Log.d("FCMMessageService", "message==" + message);
            PushMessageUtils.parseAndBroadcast(this, message);
        } catch (Exception ex) {
            Log.e("FCMMessageService", "onMessageReceived", ex);
        }

    }
}
