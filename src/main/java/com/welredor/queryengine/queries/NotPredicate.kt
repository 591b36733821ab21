/*
 * Negates the wrapped predicate's result for any value passed in.
 */
package com.welredor.queryengine.queries

internal class NotPredicate(private val f: (Any?) -> Boolean) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return !f(p1)
    }
}
