// Stand-in for a map helper of the chat SDK's Flutter wrapper.
package util

object MapUtils {
    /** A new mutable map holding one entry. */
    @JvmStatic
    fun of(key: String, value: String): MutableMap<String, Any?> = hashMapOf(key to value)
}
