package channel;

import android.app.Activity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Method-call handler of an activity. Kind 1 serves "android/back/desktop": backDesktop sends the
 * app's task to the back, as the home button would.
 */
public final class ActivityCallHandler implements MethodChannel.MethodCallHandler {
    public final Activity activity;
    public final int kind;

    public ActivityCallHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("backDesktop")) {
            result.success(true);
            activity.moveTaskToBack(false);
        } else {
            result.notImplemented();
        }
    }
}
