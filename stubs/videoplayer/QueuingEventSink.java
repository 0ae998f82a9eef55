// Stand-in for video_player's QueuingEventSink: keeps events until Dart's sink is set, then passes them on in order.
package videoplayer;

import io.flutter.plugin.common.EventChannel;
import java.util.ArrayList;
import java.util.List;

public final class QueuingEventSink {
    private EventChannel.EventSink delegate;
    private final List<Object> queue = new ArrayList<>();

    public void setDelegate(EventChannel.EventSink delegate) {
        this.delegate = delegate;
        flush();
    }

    public void success(Object event) {
        queue.add(event);
        flush();
    }

    private void flush() {
        if (delegate == null) {
            return;
        }
        for (Object event : queue) {
            delegate.success(event);
        }
        queue.clear();
    }
}
