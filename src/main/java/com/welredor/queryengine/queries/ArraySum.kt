/*
 * Binary combiner returning the sum of two doubles.
 */
package com.welredor.queryengine.queries

object ArraySum : (Double, Double) -> Double {
    override fun invoke(first: Double, second: Double): Double = first + second
}
