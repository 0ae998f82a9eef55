// Stand-in for webview_flutter_android's ProxyApiRegistrar (its pigeon proxy-API registrar): the messenger and the codec of its channels.
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.util.IdentityHashMap

class ProxyApiRegistrar(@JvmField val messenger: BinaryMessenger) {
    private val identifiers = IdentityHashMap<Any, Long>()

    /** The standard codec, except that a proxy instance (any other object) goes as its identifier. */
    private val codec = object : StandardMessageCodec() {
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
            val standard = value == null || value is Boolean || value is Number || value is CharSequence ||
                value is ByteArray || value is List<*> || value is Map<*, *>
            super.writeValue(stream, if (standard) value else identifier(value!!))
        }
    }

    fun codec(): MessageCodec<Any?> = codec

    /** The instance manager: each instance gets the next identifier the first time it is sent, and keeps it. */
    @Synchronized
    fun identifier(instance: Any): Long = identifiers.getOrPut(instance) { identifiers.size.toLong() }
}
