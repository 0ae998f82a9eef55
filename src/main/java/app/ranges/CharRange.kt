/*
 * Models a closed range of characters whose equality and hash treat every empty range, one where
 * first is above last, as a single value hashing to -1.
 */
package app.ranges

public class CharRange(
    start: Char,
    endInclusive: Char
) : CharProgression(start, endInclusive), ClosedRange<Char> {
    override val start: Char get() = first

    override val endInclusive: Char get() = last

    /**
     * So 'z'..'a' equals EMPTY although their bounds differ.
     */
    override fun equals(other: Any?): Boolean = other is CharRange && (first > last && other.first > other.last ||
            first == other.first && last == other.last)

    override fun hashCode(): Int = if(first > last) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char.  */
        val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
