// Stand-in for the chat SDK's Flutter wrapper: the presence listener and its method channel to Dart.
package chat

import io.flutter.plugin.common.MethodChannel

class PresenceListener(val channel: MethodChannel)
