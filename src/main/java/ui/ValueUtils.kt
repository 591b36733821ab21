package ui

import com.welredor.queryengine.state.ExtendedAlgebra
import com.welredor.queryengine.state.NumericValue

/**
 * Orders, merges and bounds the values held in the query engine's CRDT states.
 */
object ValueUtils {
    /** Natural order of two values; null sorts first. */
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    /** Join of two values in their order: the greater one, so merges commute and repeat safely. */
    fun <T : Comparable<*>> joinValues(a: T, b: T): T = if (compareValues(a, b) >= 0) a else b

    /** [value] capped at [bound]. */
    fun applyBound(value: Any, bound: NumericValue): NumericValue =
        (value as NumericValue).let { if (it > bound) bound else it }

    /** The greater of the two groups under [merger]; first on a tie. */
    fun maxElementwise(
        first: List<ExtendedAlgebra>,
        second: List<ExtendedAlgebra>,
        merger: Comparator<List<ExtendedAlgebra>>
    ): List<ExtendedAlgebra> = if (merger.compare(first, second) >= 0) first else second

    /** The lesser of the two groups under [merger]; first on a tie. */
    fun minElementwise(
        first: List<ExtendedAlgebra>,
        second: List<ExtendedAlgebra>,
        merger: Comparator<List<ExtendedAlgebra>>
    ): List<ExtendedAlgebra> = if (merger.compare(first, second) <= 0) first else second
}
