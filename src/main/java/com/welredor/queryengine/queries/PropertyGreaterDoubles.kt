/*
 * True when the first argument is strictly greater than the second.
 */
package com.welredor.queryengine.queries

internal object PropertyGreaterDoubles : (Double, Double) -> Boolean {
    override fun invoke(b: Double, a: Double): Boolean {
        return b > a
    }
}
