// Stand-in for a library's deferred computation: a caller hands it in, and its value is the reply.
package channel

interface ResultSource {
    fun compute(): Any?
}
