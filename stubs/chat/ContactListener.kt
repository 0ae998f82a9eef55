// Stand-in for the chat SDK's Flutter wrapper: the contact listener and its method channel to Dart.
package chat

import io.flutter.plugin.common.MethodChannel

class ContactListener(val channel: MethodChannel)
