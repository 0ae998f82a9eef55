// Stand-in for Flutter's DartExecutor: the engine's messenger towards the Dart code.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;

/**
 * Unlike Flutter's DartExecutor, this stub cannot run a Dart entrypoint and only relays messages
 * to its DartMessenger.
 */
public class DartExecutor implements BinaryMessenger {
    final DartMessenger dartMessenger = new DartMessenger();
    /** Flutter's DefaultBinaryMessenger over the DartMessenger; R8 merged it into the app's TaggedDelegate. */
    private final BinaryMessenger binaryMessenger = new app.bridge.TaggedDelegate(dartMessenger, 0);

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
        return dartMessenger.makeBackgroundTaskQueue(options);
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        dartMessenger.send(channel, message);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        dartMessenger.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        dartMessenger.setMessageHandler(channel, handler);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        dartMessenger.setMessageHandler(channel, handler, taskQueue);
    }
}
