// Stand-in for the chat SDK's Flutter wrapper: the group listener and its method channel to Dart.
package chat

import io.flutter.plugin.common.MethodChannel

class ChatEventHub(val channel: MethodChannel)
