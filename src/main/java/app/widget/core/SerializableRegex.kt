/*
 * Wraps a java.util.regex Pattern so that it can be serialized. writeReplace swaps in a
 * SerializedRegex that holds the pattern source and flags, and that object's readResolve compiles
 * them again when the object is read back. split cuts the input around matches. A limit of 0 means
 * no cap; a positive limit gives at most that many pieces, and the last piece holds the unsplit
 * rest.
 */
package app.widget.core

import java.io.Serializable
import java.util.ArrayList
import java.util.regex.Pattern

class SerializableRegex @PublishedApi internal constructor(val nativePattern: Pattern) : Serializable {

    constructor(pattern: String) : this(Pattern.compile(pattern))

    private fun writeReplace(): Any = SerializedRegex(nativePattern.pattern(), nativePattern.flags())

    // Serialized form: the pattern source and its flags
    class SerializedRegex(val pattern: String, val flags: Int) : Serializable {

        private fun readResolve(): Any = SerializableRegex(Pattern.compile(pattern, flags))

        companion object {
            const val serialVersionUID = 0L
        }
    }

    /**
     * Example: "a,b,c" split on "," with limit 2. The first match adds "a" and the loop stops
     * because the list size equals limit minus 1, so the tail "b,c" is added, giving ["a", "b,c"].
     */
    fun split(sequence: CharSequence, limit: Int): List<String> {
        require(limit >= 0) { StringDecoder.a("") + limit + "." }

        val matcher = nativePattern.matcher(sequence)
        // With no match, or with limit 1, the whole input is returned as a single element.
        if (!matcher.find() || limit == 1) {
            return listOf(sequence.toString())
        }

        // The initial capacity is capped at 10, so a large limit does not allocate a large list up
        // front.
        val list = ArrayList<String>(if (limit > 0) limit.coerceAtMost(10) else 10)

        var index = 0
        do {
            list.add(sequence.subSequence(index, matcher.start()).toString())
            index = matcher.end()
        } while (!(limit > 0 && list.size == limit - 1) && matcher.find())

        list.add(sequence.subSequence(index, sequence.length).toString())
        return list
    }

    var _options: Set<Any>? = null

    override fun toString(): String = nativePattern.toString()
}
