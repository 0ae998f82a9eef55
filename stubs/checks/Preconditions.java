// Stand-in for the services library's argument checks.
package checks;

import android.text.TextUtils;

public final class Preconditions {
    public static String checkNotEmpty(String string, Object errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }
}
