// Stand-in for the chat SDK's Flutter wrapper: the chat-room listener and its method channel to Dart.
package chat

import io.flutter.plugin.common.MethodChannel

class ChatRoomListener(val channel: MethodChannel)
