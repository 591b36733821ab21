/*
 * True when the first argument is strictly greater than the second.
 */
package com.welredor.queryengine.queries

internal object PropertyGreaterDoublesAlt : (Double, Double) -> Boolean {
    override fun invoke(a: Double, b: Double): Boolean {
        return a > b
    }
}
