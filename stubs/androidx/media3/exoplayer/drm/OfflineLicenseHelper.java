// Stand-in for media3's OfflineLicenseHelper: there is no DRM device here, so each licence request fails.
package androidx.media3.exoplayer.drm;

import androidx.media3.common.Format;
import futures.DrmRequest;

public final class OfflineLicenseHelper {
    /** Would ask the DRM device for a licence of [mode] (from [offlineKeySetId]) for [format]; [future] fails. */
    public static void d(OfflineLicenseHelper helper, int mode, byte[] offlineKeySetId, DrmRequest future, Format format) {
        future.fail(new UnsupportedOperationException("No DRM device"));
    }
}
