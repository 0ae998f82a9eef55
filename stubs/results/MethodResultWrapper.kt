// Stand-in for a plugin's MethodResultWrapper (the plugin is not known): the method call's result it answers through.
package results

import io.flutter.plugin.common.MethodChannel

class MethodResultWrapper(@JvmField val result: MethodChannel.Result)
