/*
 * Tests, ignoring case, whether a value's text form contains the substring; a null substring or
 * text gives false.
 */
package com.welredor.queryengine.queries

internal class PropertySubStringPredicate(
    private val sub: String?,
    private val predicates: Predicates
) : (Any?) -> Boolean {
    override fun invoke(b: Any?): Boolean {
        return when {
            sub == null -> false
            else -> predicates.asString(b)?.contains(sub, true) ?: false
        }
    }
}
