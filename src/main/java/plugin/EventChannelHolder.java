package plugin;

import io.flutter.plugin.common.EventChannel.EventSink;

/**
 * A plugin's event channel: eventSink is Dart's sink while Dart listens, null otherwise.
 */
public final class EventChannelHolder {
    public EventSink eventSink;
}
