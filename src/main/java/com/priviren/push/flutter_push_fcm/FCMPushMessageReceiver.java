/*
 * Handles broadcasts that carry a PushMessage parcelable extra named "message". On arrival it
 * submits two report tasks to a shared executor and shows a notification. On click it submits a
 * click report and opens a deep link built from the message's appData. Intents with no action or
 * no message are logged and dropped, and any exception is logged as a warning.
 */
package com.priviren.push.flutter_push_fcm;

import app.push.PushMessage;
import app.push.NotificationUtils;
import report.ReportTask;
import thread.ThreadPools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class FCMPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        if (intentAction == null) {
            Log.e("FCMPushMessageReceiver", "the intent action is null, return directly.");
            return;
        }

        try {
            PushMessage message = intent.getParcelableExtra("message");
            if (message == null) {
                Log.e("FCMPushMessageReceiver", "message is null. Return directly!");
                return;
            }

            switch (intentAction) {
                case "yqdf.push.intent.MESSAGE_ARRIVED":
                    String appData = message.appData;
                    // Reports run asynchronously, so the notification below is shown without
                    // waiting for them; both arrival events carry the same appData.
                    ReportTask task = new ReportTask("push_receive", appData, context, false, 13);
                    ThreadPools.executor.submit(task);
                    task = new ReportTask("push_cli_recv", appData, context, false, 13);
                    ThreadPools.executor.submit(task);
                    NotificationUtils.notifyWithImageUrl(context, message);
                    break;
                case "yqdf.push.intent.MESSAGE_CLICKED":
                    appData = message.appData;
                    task = new ReportTask("push_cli_click", appData, context, false, 13);
                    ThreadPools.executor.submit(task);
                    openConversationFromPush(context, message);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            Log.w("FCMPushMessageReceiver", " error:" + ex);
        }

    }

    public static void openConversationFromPush(Context context, PushMessage pushMessage) {
        String appData = pushMessage.appData;
        // Null or empty appData falls back to "page=home", so the query always has a parameter
        // after isFromPush=true.
        if (TextUtils.isEmpty(appData)) {
            appData = "page=home";
        }
        try {
            Log.w("FCMPushMessageReceiver", " onNotificationMessageClicked, appData: " + appData);
            Intent launchIntent = new Intent(Intent.ACTION_VIEW);
            // This flag is required because the context here is a receiver's, not an Activity's,
            // and startActivity would otherwise fail.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String packageName = context.getPackageName();
            launchIntent.setPackage(context.getPackageName());

            launchIntent.setData(Uri.parse("rong://" + packageName + "/conversationlist?isFromPush=true&" + appData));

            context.startActivity(launchIntent);
        } catch (Exception ex) {
            Log.w("FCMPushMessageReceiver", " error:" + ex.toString());
        }
    }
}
