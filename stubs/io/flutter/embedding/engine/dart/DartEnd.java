// Part of the Flutter engine stand-in: the Dart end of the channels, which the start and the tests use to call the platform as Dart code would.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler;
import io.flutter.plugin.common.BinaryMessenger.BinaryReply;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Platform handlers run on the main looper: idle it after a call before reading the reply.
 * Every message the platform sends to Dart is kept per channel; Dart's own handlers answer them.
 */
public final class DartEnd {
    private final DartMessenger messenger;
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, List<ByteBuffer>> received = new ConcurrentHashMap<>();

    public DartEnd(DartExecutor executor) {
        messenger = executor.dartMessenger;
        messenger.dartEnd = this;
    }

    /** What the platform sent to Dart on this channel, in order (null for an empty message). */
    public List<ByteBuffer> received(String channel) {
        return received.computeIfAbsent(channel, c -> new ArrayList<>());
    }

    /** Decodes each message the platform sent on this channel with the standard message codec. */
    public List<Object> receivedMessages(String channel) {
        List<Object> out = new ArrayList<>();
        for (ByteBuffer b : received(channel)) {
            out.add(StandardMessageCodec.INSTANCE.decodeMessage(b == null ? null : b.duplicate()));
        }
        return out;
    }

    /** Dart's handler for messages the platform sends on this channel; without one, they are answered with null. */
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    void receive(String channel, ByteBuffer message, BinaryReply reply) {
        received(channel).add(message);
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message == null ? null : message.duplicate(), reply);
        }
    }

    public Reply send(String channel, ByteBuffer message) {
        Reply reply = new Reply();
        messenger.handleMessageFromDart(channel, DartMessenger.written(message), reply);
        return reply;
    }

    /** A MethodChannel call. */
    public Reply invokeMethod(String channel, String method, Object arguments) {
        return send(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)));
    }

    /** A BasicMessageChannel message in the standard codec. */
    public Reply sendMessage(String channel, Object message) {
        return send(channel, StandardMessageCodec.INSTANCE.encodeMessage(message));
    }

    /**
     * Listens to an EventChannel: the returned list gets each event, a {@link FlutterException} for
     * each error, and the string "endOfStream" when the stream ends.
     */
    public List<Object> listen(String channel, Object arguments) {
        List<Object> events = new ArrayList<>();
        setMessageHandler(channel, (message, reply) -> {
            if (message == null) {
                events.add("endOfStream");
            } else {
                try {
                    events.add(StandardMethodCodec.INSTANCE.decodeEnvelope(message));
                } catch (FlutterException e) {
                    events.add(e);
                }
            }
            reply.reply(null);
        });
        invokeMethod(channel, "listen", arguments);
        return events;
    }

    public Reply cancel(String channel) {
        Reply reply = invokeMethod(channel, "cancel", null);
        setMessageHandler(channel, null);
        return reply;
    }

    /** The platform's answer to one message from Dart. */
    public static final class Reply implements BinaryReply {
        private volatile boolean done;
        private volatile ByteBuffer bytes;

        @Override
        public void reply(ByteBuffer reply) {
            bytes = reply;
            done = true;
        }

        public boolean isDone() {
            return done;
        }

        /** The reply's bytes; null when the platform answered nothing (no handler, or not implemented). */
        public ByteBuffer bytes() {
            if (!done) {
                throw new IllegalStateException("No reply yet: idle the main looper");
            }
            return bytes == null ? null : bytes.duplicate();
        }

        public boolean isNotImplemented() {
            return bytes() == null;
        }

        /** A method call's result; a {@link FlutterException} for an error envelope. */
        public Object result() {
            ByteBuffer b = bytes();
            if (b == null) {
                throw new UnsupportedOperationException("MissingPluginException: no implementation found");
            }
            return StandardMethodCodec.INSTANCE.decodeEnvelope(b);
        }

        /** A message channel's reply in the standard codec. */
        public Object message() {
            return StandardMessageCodec.INSTANCE.decodeMessage(bytes());
        }
    }
}
