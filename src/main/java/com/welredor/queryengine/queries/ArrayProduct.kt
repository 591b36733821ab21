/*
 * Binary combiner returning the product of two doubles.
 */
package com.welredor.queryengine.queries

object ArrayProduct : (Double, Double) -> Double {
    override fun invoke(first: Double, second: Double): Double = first * second
}
