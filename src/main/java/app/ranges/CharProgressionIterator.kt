/*
 * Walks the character codes of a progression from first in steps of step, stopping after it
 * returns the code that equals last.
 */
package app.ranges

class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    val last: Int = last.code
    private var hasMore = if(step > 0) first <= last else first >= last
    /**
     * An empty progression starts at last, so the first next() call throws.
     */
    private var nextChar = if(hasMore) first.code else last.code

    override fun hasNext(): Boolean = hasMore

    override fun next(): Char {
        val value = nextChar
        if(value == last) {
            if(!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            nextChar = value + step
        }
        return value.toChar()
    }
}
