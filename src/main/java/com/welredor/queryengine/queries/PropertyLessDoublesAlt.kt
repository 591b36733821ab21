/*
 * True when the first argument is strictly less than the second.
 */
package com.welredor.queryengine.queries

internal object PropertyLessDoublesAlt : (Double, Double) -> Boolean {
    override fun invoke(b: Double, a: Double): Boolean {
        return b < a
    }
}
