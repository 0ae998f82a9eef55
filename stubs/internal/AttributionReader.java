// Stand-in for the analytics SDK's advertising id lookup (an ad service): the id the device keeps in its secure settings.
package internal;

import android.content.Context;
import android.provider.Settings;

public final class AttributionReader {
    public static AttributionInfo read(Context context) {
        return new AttributionInfo(Settings.Secure.getString(context.getContentResolver(), "advertising_id"));
    }
}
