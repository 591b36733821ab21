/*
 * Binary combiner returning the smaller of two doubles.
 */
package com.welredor.queryengine.queries

import kotlin.math.min

object ArrayMin : (Double, Double) -> Double {
    override fun invoke(first: Double, second: Double): Double = min(first, second)
}
