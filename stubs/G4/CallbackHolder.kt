// Stand-in for a plugin's MethodResultWrapper: the method call's result it answers through.
package G4

import io.flutter.plugin.common.MethodChannel

class CallbackHolder(@JvmField val result: MethodChannel.Result)
