/*
 * Sets the launcher badge with a message-update broadcast that names the app as package/class and
 * carries the count as text.
 */
package vendor;

import android.content.Intent;

import device.DeviceWorkaround;

import io.flutter.embedding.android.FlutterActivity;

/**
 * Sets the app badge with the Xiaomi launcher's message-update broadcast; an empty text clears it.
 */
public final class XiaomiWorkaround
implements DeviceWorkaround {
    public final int kind;

    public XiaomiWorkaround(int kind) {
        this.kind = kind;
    }

    @Override
    public final void setBadgeNumber(FlutterActivity activity, int number) {
        Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
        // Package and class are joined with a slash, so package p with class p.Main gives
        // p/p.Main.
        intent.putExtra("android.intent.extra.update_application_component_name", activity.getPackageName() + "/" + activity.getComponentName().getClassName());
        // Zero is sent as an empty text rather than 0, and any other count goes as its decimal
        // string, so 5 is sent as 5.
        intent.putExtra("android.intent.extra.update_application_message_text", number == 0 ? "" : String.valueOf(number));
        activity.sendBroadcast(intent);
    }
}
