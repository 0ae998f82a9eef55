// Stand-in for the chat SDK's Flutter wrapper comparators (merged, by kind).
package sorting

import com.hyphenate.chat.EMConversation

class Comparators(private val kind: Int) : Comparator<EMConversation> {
    /** Kind 2: newest conversation first, by its last message's time; one without messages goes last. */
    override fun compare(a: EMConversation, b: EMConversation): Int =
        (b.lastMessage?.msgTime ?: Long.MIN_VALUE).compareTo(a.lastMessage?.msgTime ?: Long.MIN_VALUE)
}
