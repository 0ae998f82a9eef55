// Stand-in for Flutter's DartMessenger: routes messages in process between platform handlers (run on the main looper) and the Dart end.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;
import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartMessenger implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    DartEnd dartEnd;

    /** The bytes a sender wrote: Flutter sends a buffer's contents up to its position. */
    static ByteBuffer written(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        ByteBuffer copy = ByteBuffer.allocateDirect(message.position());
        copy.put((ByteBuffer) message.duplicate().flip());
        return (ByteBuffer) copy.flip();
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
        return new TaskQueue() {};
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    /** Platform to Dart: the Dart end gets the message; its answer reaches the callback on the main looper. */
    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        ByteBuffer bytes = written(message);
        BinaryReply reply = r -> {
            ByteBuffer answer = written(r);
            if (callback != null) {
                mainHandler.post(() -> callback.reply(answer));
            }
        };
        if (dartEnd == null) {
            reply.reply(null);
        } else {
            dartEnd.receive(channel, bytes, reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        setMessageHandler(channel, handler);
    }

    /** Dart to platform: the channel's handler runs on the main looper; no handler answers null. */
    void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply replyToDart) {
        mainHandler.post(() -> {
            BinaryMessageHandler handler = handlers.get(channel);
            if (handler == null) {
                replyToDart.reply(null);
                return;
            }
            handler.onMessage(message, r -> replyToDart.reply(written(r)));
        });
    }
}
