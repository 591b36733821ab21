/*
 * Resolves a property path and compares the value with a query primitive, converting it through
 * the predicates helper to that primitive's own type.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.PropertyObject

internal class PropertyEqualPredicate(
    private val propertyPath: List<String>,
    private val n: QJson.QPrimitive,
    private val predicates: Predicates
) : (PropertyObject?) -> Boolean {
    override fun invoke(b: PropertyObject?): Boolean {
        return if (b == null) {
            false
        } else {
            val u = b.resolve(propertyPath)
            // Long constants are compared as doubles, so 3 matches a value read as 3.0; QNull
            // matches only a null resolved value, and any other primitive kind throws.
            when (val p = n) {
                is QJson.QPrimitive.QString -> predicates.asString(u) == p.value
                is QJson.QPrimitive.QDouble -> predicates.asDouble(u) == p.value
                is QJson.QPrimitive.QLong -> predicates.asDouble(u) == p.value.toDouble()
                is QJson.QPrimitive.QBoolean -> predicates.asBoolean(u) == p.value
                is QJson.QPrimitive.QNull -> u == null
                else -> throw java.lang.IllegalArgumentException("invalid property type when comparing properties [$n]")
            }
        }
    }
}
