package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson
import eventmodels.PropertyObject

internal class PropertyEqualPredicate(
    private val propertyPath: List<String>,
    private val n: QJson.QPrimitive,
    private val predicates: Predicates
) : (PropertyObject?) -> Boolean {
    override fun invoke(b: PropertyObject?): Boolean {
        return if (b == null) {
            false
        } else {
            val u = b.valueAt(propertyPath)
            // The literal's primitive kind chooses how the stored value is converted before
            // comparing.
            when (val p = n) {
                is QJson.QPrimitive.QString -> Predicates.stringOf(predicates, u) == p.value
                is QJson.QPrimitive.QDouble -> Predicates.doubleOf(predicates, u) == p.value
                is QJson.QPrimitive.QLong -> Predicates.doubleOf(predicates, u) == p.long.toDouble()
                is QJson.QPrimitive.QBoolean -> Predicates.booleanOf(predicates, u) == p.value
                is QJson.QPrimitive.QNull -> u == null
                else -> throw java.lang.IllegalArgumentException("invalid property type when comparing properties [$n]")
            }
        }
    }
}
