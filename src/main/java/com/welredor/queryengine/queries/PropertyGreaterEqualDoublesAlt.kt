/*
 * True when the first argument is greater than or equal to the second.
 */
package com.welredor.queryengine.queries

internal object PropertyGreaterEqualDoublesAlt : (Double, Double) -> Boolean {
    override fun invoke(b: Double, a: Double): Boolean {
        return b >= a
    }
}
