// Stand-in for the GMS measurement task that logs one event on the worker thread; here it goes to the Android log.
package events;

import android.os.Bundle;
import android.util.Log;

import app.bridge.ChannelAdapter;

public final class LogEventTask implements Runnable {
    public final ChannelAdapter sink;
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventTask(ChannelAdapter sink, String origin, String name, Bundle params) {
        this.sink = sink;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }
}
