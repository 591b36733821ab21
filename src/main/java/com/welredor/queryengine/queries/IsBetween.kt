/*
 * Inclusive range test, true when a <= value <= b; if a is greater than b, no value matches.
 */
package com.welredor.queryengine.queries

class IsBetween(private val a: Comparable<Any>, private val b: Comparable<Any>) : (Comparable<Any>) -> Boolean {
    override fun invoke(value: Comparable<Any>): Boolean = value >= a && value <= b
}
