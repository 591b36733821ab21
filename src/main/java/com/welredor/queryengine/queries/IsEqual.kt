/*
 * Compares an item with a query primitive after converting the item through Predicates to the
 * primitive's own kind: string, double or boolean.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.QJson.QPrimitive.QBoolean
import com.welredor.queryengine.interpreter.QJson.QPrimitive.QDouble
import com.welredor.queryengine.interpreter.QJson.QPrimitive.QLong
import com.welredor.queryengine.interpreter.QJson.QPrimitive.QNull
import com.welredor.queryengine.interpreter.QJson.QPrimitive.QString

class IsEqual(private val n: QJson.QPrimitive, private val predicates: Predicates) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        // Long constants are widened to double, so 5 matches an item whose double form is 5.0. A
        // conversion that yields null never equals the constant. QNull checks the raw item for
        // null.
        return when (val _n = n) {
            is QString -> predicates.asString(item) == _n.value
            is QDouble -> predicates.asDouble(item) == _n.value
            is QLong -> predicates.asDouble(item) == _n.value.toDouble()
            is QBoolean -> predicates.asBoolean(item) == _n.value
            is QNull -> item == null
        }
    }
}
