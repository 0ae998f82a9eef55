// Stand-in for datatransport's CreationContextFactory: the context and the two clocks of a backend's creation context.
package transport;

import android.content.Context;

import crypto.WallClock;
import measurement.UptimeClock;

public final class ContextBundle {
    public final Context context;
    public final WallClock wallClock;
    public final UptimeClock uptimeClock;

    public ContextBundle(Context context, WallClock wallClock, UptimeClock uptimeClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}
