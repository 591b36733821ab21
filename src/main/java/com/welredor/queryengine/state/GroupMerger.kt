package com.welredor.queryengine.state

/**
 * Orders groups of sub-expression results.
 */
object GroupMerger {
    /** Compares two groups element by element with [comparator]; the first difference decides, then the length. */
    fun merger(comparator: Comparator<ExtendedAlgebra>): Comparator<List<ExtendedAlgebra>> =
        Comparator { first, second ->
            first.zip(second).firstNotNullOfOrNull { (a, b) -> comparator.compare(a, b).takeIf { it != 0 } }
                ?: first.size.compareTo(second.size)
        }
}
