// Stand-in for a library's event relay: it hands each event to its target.
package relay

class Relay(@JvmField val target: Target) {
    fun interface Target {
        fun deliver(event: Any?)
    }
}
