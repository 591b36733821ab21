/*
 * Binary combiner returning the larger of two doubles.
 */
package com.welredor.queryengine.queries

import kotlin.math.max

object ArrayMax : (Double, Double) -> Double {
    override fun invoke(first: Double, second: Double): Double = max(first, second)
}
