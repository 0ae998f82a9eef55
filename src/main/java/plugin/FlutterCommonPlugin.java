/*
 * Bridges Flutter to Android through a method channel named flutter_common and an event channel
 * named flutter_common/events. Engine attachment registers both channels and keeps the application
 * context. Activity attachment keeps the current FlutterActivity, which is cleared on detach and
 * restored on reattach. onMethodCall dispatches on the method name to small platform tasks: window
 * flags, badge, toast, stored user and device ids, channel id lookup, notification channel setup,
 * SIM country info, and starting or stopping a foreground service, which is posted to the main
 * thread.
 */
package plugin;

import appconfig.ChannelConfig;
import appconfig.ChannelIdReader;
import channels.ChannelFactory;

import io.flutter.plugin.common.EventChannel;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import app.model.Record;

import device.WorkaroundProvider;

import tasks.ReportTask;

import io.flutter.embedding.android.FlutterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.EventChannel.StreamHandler;

public class FlutterCommonPlugin
implements FlutterPlugin,
MethodCallHandler,
StreamHandler,
ActivityAware {
    /**
     * Non-null only while an activity is attached; the window-flag and badge branches test it for
     * null before using it.
     */
    public FlutterActivity activity;
    /**
     * Application context taken from the engine binding; the branches that read preferences,
     * resources and system services use it, and it is null after engine detach.
     */
    public Context context;
    /**
     * Kept so that onDetachedFromEngine can unregister this handler.
     */
    public MethodChannel methodChannel;

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        // The cast throws ClassCastException if the host activity is not a FlutterActivity.
        this.activity = (FlutterActivity)binding.getActivity();
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        MethodChannel methodChannel = new MethodChannel(binding.getBinaryMessenger(), "flutter_common");
        this.methodChannel = methodChannel;
        methodChannel.setMethodCallHandler(this);
        new EventChannel(binding.getBinaryMessenger(), "flutter_common/events").setStreamHandler(this);
        this.context = binding.getApplicationContext();
    }

    @Override
    public final void onDetachedFromActivity() {
        this.activity = null;
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        this.activity = null;
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Assumes onAttachedToEngine ran first; otherwise methodChannel is null here.
        this.methodChannel.setMethodCallHandler(null);
        this.methodChannel = null;
        this.context = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Object v = call.arguments;
        Log.d("FlutterCommonPlugin", "FlutterCommonPlugin.onMethodCall, method: " + call.method + ", args: " + v);
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if (call.method.equals("setScreenBrightKeepOn")) {
            Activity activity = this.activity;
            if (activity != null) {
                // FLAG_KEEP_SCREEN_ON
                activity.getWindow().addFlags(128);
            }
            result.success(null);
        } else if (call.method.equals("setScreenBrightKeepOff")) {
            Activity activity = this.activity;
            if (activity != null) {
                // 128 is FLAG_KEEP_SCREEN_ON, the same flag the keep-on branch adds.
                activity.getWindow().clearFlags(128);
            }
            result.success(null);
        } else if (call.method.equals("exitApplication")) {
            // Ends the current process, so this call never gets a reply.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (call.method.equals("setApmUserId")) {
            // Stores the uid from a Map argument under apm_uid, and commit writes synchronously. A
            // missing uid stores null, which SharedPreferences treats as removing the key. An
            // argument that is not a Map throws ClassCastException.
            SharedPreferences sp = this.context.getSharedPreferences("joyride", 0);
            String uid = (String)((Map)v).get("uid");
            sp.edit().putString("apm_uid", uid).commit();
            result.success(null);
        } else if (call.method.equals("getChannelId")) {
            // Reads the channel id once per process and caches it in the ChannelIdHolder
            // singleton. A read that throws, or that yields null or an empty string, falls back to
            // the default, and the default is cached too. Example: ChannelIdReader.read throws,
            // the stack trace is printed, channelId stays null, TextUtils.isEmpty(null) is true,
            // and the reply is android.
            ChannelIdHolder instance = ChannelIdHolder.INSTANCE;
            Context context = this.context;
            String defChannelId = "android";
            if (TextUtils.isEmpty("android")) {
                defChannelId = "test";
            }
            if (instance.channelId == null) {
                try {
                    instance.channelId = ChannelIdReader.read(context);
                }
                catch (Throwable th) {
                    th.printStackTrace();
                }
                if (TextUtils.isEmpty(instance.channelId)) {
                    instance.channelId = defChannelId;
                }
            }
            result.success(instance.channelId);
        } else if (call.method.equals("getDeviceId")) {
            // Returns a persistent device id. The first call, with no stored apm_did, generates a
            // random UUID and commits it; later calls return the stored value.
            SharedPreferences sp = this.context.getSharedPreferences("joyride", 0);
            String did = sp.getString("apm_did", "");
            if (TextUtils.isEmpty(did)) {
                did = UUID.randomUUID().toString();
                sp.edit().putString("apm_did", did).commit();
            }
            result.success(did);
        } else if (call.method.equals("startForeground")) {
            String iconPath = (String)call.argument("icon_path");
            String ownerName = (String)call.argument("owner_name");
            // Posted to the main looper so the work runs on the UI thread; success is replied at
            // once, before the posted task runs.
            new Handler(Looper.getMainLooper()).post(new ReportTask(this, iconPath, ownerName, 12));
            result.success(null);
        } else if (call.method.equals("stopForeground")) {
            // StopServiceTask reads the activity only when it runs, and does nothing if none is
            // attached at that moment.
            new Handler(Looper.getMainLooper()).post(new StopServiceTask(this));
            result.success(null);
        } else if (call.method.equals("createNotificationChannel")) {
            Context context = this.context;
            // Notification channels exist only from API 26; on older versions the call just
            // replies success.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
                if (notificationManager != null) {
                    // The channel list is built once into the static ChannelConfig.channels and
                    // reused by later calls. The last two entries take their name and description
                    // from string resources. The final number of each Record becomes the
                    // NotificationChannel importance.
                    if (ChannelConfig.channels == null) {
                        ChannelConfig.channels = new ArrayList<Record>();
                        ChannelConfig.channels.add(new Record("channel_msg_notification", "\u6d88\u606f\u901a\u77e5", "\u8bbf\u95ee\u4e3b\u9875\u3001\u65b0\u8ba2\u5355\u3001\u597d\u53cb\u5f00\u64ad\u3001\u52a8\u6001\u66f4\u65b0\u7b49", 3));
                        ChannelConfig.channels.add(new Record("channel_oper_notification", "\u8fd0\u8425\u901a\u77e5", "\u793c\u5305\u8fc7\u671f\u63d0\u9192", 3));
                        ChannelConfig.channels.add(new Record("channel_hot_notification", "\u70ed\u95e8\u63a8\u9001", "\u70ed\u95e8\u5185\u5bb9\u63a8\u9001", 3));
                        ChannelConfig.channels.add(new Record("channel_room_local_notification", context.getResources().getString(2131820785), context.getResources().getString(2131820786), 4));
                        ChannelConfig.channels.add(new Record("channel_chat_msg", context.getResources().getString(2131820783), context.getResources().getString(2131820784), 3));
                    }
                    ArrayList<NotificationChannel> channels = new ArrayList<NotificationChannel>();
                    for (Record channelRecord : (ArrayList<Record>)ChannelConfig.channels) {
                        context.getResources().getString(2131820785);
                        NotificationChannel channel = new NotificationChannel(channelRecord.name, channelRecord.title, channelRecord.size);
                        channel.setDescription(channelRecord.path);
                        if (channelRecord.name == "channel_room_local_notification") {
                            ChannelFactory.configureRoomLocal(channel);
                        }
                        channels.add(channel);
                    }
                    notificationManager.createNotificationChannels(channels);
                    List<NotificationChannel> channels2 = notificationManager.getNotificationChannels();
                    if (channels2 != null && !channels2.isEmpty()) {
                        for (NotificationChannel ch : channels2) {
                            if (ch.getId() != null && ch.getId().equals("channel_room_control")) {
                                notificationManager.deleteNotificationChannel(ch.getId());
                            }
                        }
                    }
                }
            }
            result.success(null);
        } else if (call.method.equals("nativeToast")) {
            String msg = (String)call.argument("message");
            // Null or empty messages show nothing; a duration of 0 is Toast.LENGTH_SHORT.
            if (msg != null && !msg.isEmpty()) {
                Toast.makeText(this.context, msg, 0).show();
            }
            result.success(null);
        } else if (call.method.equals("setBadgeNumber")) {
            // The argument must be an Integer; negative counts, or no attached activity, are ignored.
            int number = ((Integer)v).intValue();
            if (number >= 0 && this.activity != null) {
                Object workaround = WorkaroundProvider.workaround;
                WorkaroundProvider.workaround.setBadgeNumber(this.activity, number);
            }
            result.success(null);
        } else if (call.method.equals("isRecording")) {
            // Replies false without checking any recording state.
            result.success(Boolean.FALSE);
        } else if (call.method.equals("forbidScreenCapture")) {
            // Non-boolean arguments, or no attached activity, leave the window flags unchanged; the
            // reply is always false.
            if (v instanceof Boolean && this.activity != null) {
                // FLAG_SECURE
                if (((Boolean)v).booleanValue()) {
                    // Passing 8192 as both value and mask sets only the FLAG_SECURE bit and leaves
                    // other window flags as they are.
                    this.activity.getWindow().setFlags(8192, 8192);
                } else {
                    this.activity.getWindow().clearFlags(8192);
                }
            }
            result.success(Boolean.FALSE);
        } else if (call.method.equals("simInfo")) {
            // The reply map holds networkCode and countryCode, each only when its ISO code is
            // non-null, so the map is empty when both are null.
            TelephonyManager tm = ContextCompat.getSystemService(this.context, TelephonyManager.class);
            String networkCode = tm.getNetworkCountryIso();
            String countryCode = tm.getSimCountryIso();
            HashMap<String, String> info = new HashMap<String, String>();
            if (networkCode != null) {
                info.put("networkCode", networkCode);
            }
            if (countryCode != null) {
                info.put("countryCode", countryCode);
            }
            result.success(info);
        } else {
            // Unknown method names get notImplemented, which Flutter raises as a
            // MissingPluginException on the Dart side.
            result.notImplemented();
        }
    }

    /**
     * The sink is not kept, so this class sends no events on flutter_common/events.
     */
    @Override
    public final void onListen(Object arguments, EventSink eventSink) {
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // Restores the activity after a configuration change, undoing
        // onDetachedFromActivityForConfigChanges.
        this.activity = (FlutterActivity)binding.getActivity();
    }

    @Override
    public final void onCancel(Object arguments) {
    }
}
