// Stand-in for the Kotlin stdlib's CharProgression, whose constructor is internal there.
package app.ranges

/**
 * The characters from first to last in steps of one; it declares no isEmpty, so CharRange takes
 * ClosedRange's.
 */
open class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {
    val first: Char = start

    val last: Char = endInclusive

    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, 1)
}
