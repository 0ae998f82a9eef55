// Stand-in for a library's deferred action: one step a caller hands in to be run later.
package actions

interface Action {
    fun perform()
}
