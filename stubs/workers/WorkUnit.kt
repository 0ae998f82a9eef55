// Stand-in for a library worker pool's unit of work: its action, its key, and what it is attached to.
package workers

class WorkUnit(@JvmField val action: Runnable, @JvmField val attachment: Attachment?, private val key: Any?) {
    fun key(): Any? = key

    class Attachment(@JvmField val owner: Owner)
}
