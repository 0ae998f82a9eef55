// Stand-in for a pigeon API's result callback: the value, or the exception that stopped it.
package tasks

interface TaskReply {
    fun success(value: Any?)

    fun error(error: Exception)
}
