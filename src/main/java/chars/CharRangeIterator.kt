/*
 * Steps through chars from start toward last by step, in either direction, and stops after
 * emitting last itself.
 */
package chars

import java.util.NoSuchElementException

internal class CharRangeIterator(start: Char, private val last: Char, private val step: Int) : CharIterator() {

    /**
     * Decided once at construction. An empty range leaves next at last with more false, so the
     * first nextChar throws.
     */
    private var more = if (step > 0) start <= last else start >= last
    private var next = if (more) start.code else last.code

    /**
     * Checks if the range contains more elements.
     */
    override fun hasNext(): Boolean =
            more

    /**
     * Returns next element in the range.
     */
    override fun nextChar(): Char {
        val value = next
        // Ending depends on landing exactly on last: 'a' to 'e' by 2 gives a, c, e.
        if (value == last.code) {
            if (!more) throw NoSuchElementException()
            more = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
