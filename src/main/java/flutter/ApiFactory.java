/*
 * Supplies one of two API objects for a MainFlutterActivity, chosen by the kind fixed at
 * construction: kind 0 builds a BaseViewApiImpl and any other value builds a CommonApiImpl. Each
 * invoke call creates a new instance bound to the same activity.
 */
package flutter;

import kotlin.jvm.functions.Function0;

import xyz.priviren.app.flutter.activity.BaseViewApiImpl;
import xyz.priviren.app.flutter.activity.CommonApiImpl;
import xyz.priviren.app.flutter.activity.MainFlutterActivity;

public final class ApiFactory
implements Function0<Object> {
    public final int kind;
    public final MainFlutterActivity activity;

    public ApiFactory(MainFlutterActivity mainFlutterActivity, int i) {
        this.kind = i;
        this.activity = mainFlutterActivity;
    }

    @Override
    public final Object invoke() {
        MainFlutterActivity activity = this.activity;
        // For example, kind 1 or -1 falls to default and yields CommonApiImpl.
        switch (this.kind) {
            default: {
                int n = MainFlutterActivity.INITIAL_STATE;
                return new CommonApiImpl(activity);
            }
            case 0: {
                int n = MainFlutterActivity.INITIAL_STATE;
                return new BaseViewApiImpl(activity);
            }
        }
    }
}
