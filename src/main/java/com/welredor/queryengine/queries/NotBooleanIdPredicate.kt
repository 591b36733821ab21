package com.welredor.queryengine.queries

/**
 * Negative for a boolean id.
 * If it is false we invert it to true.
 * If it is true we invert it to false.
 * If its null return false
 */
internal object NotBooleanIdPredicate : (Boolean?) -> Boolean {
    override fun invoke(bool: Boolean?): Boolean {
        return when (bool) {
            // Null is grouped with true, so an absent id never satisfies this negation.
            null, true -> {
                false
            }
            else -> {
                true
            }
        }
    }
}
