/*
 * True when the first argument is less than or equal to the second.
 */
package com.welredor.queryengine.queries

internal object PropertyLessEqualDoubles : (Double, Double) -> Boolean {
    override fun invoke(b: Double, a: Double): Boolean {
        return b <= a
    }
}
