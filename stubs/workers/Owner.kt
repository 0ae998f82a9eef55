// Stand-in for the owner of a keyed work unit (a library's worker pool): while it lives, its entry stays.
package workers

fun interface Owner {
    fun isAlive(): Boolean
}
