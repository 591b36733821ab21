/*
 * Tests an item for inequality with a query primitive after converting the item through Predicates
 * to the primitive's own kind: string, double or boolean.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.QJson.QPrimitive.QBoolean
import com.welredor.queryengine.interpreter.QJson.QPrimitive.QDouble
import com.welredor.queryengine.interpreter.QJson.QPrimitive.QLong
import com.welredor.queryengine.interpreter.QJson.QPrimitive.QNull
import com.welredor.queryengine.interpreter.QJson.QPrimitive.QString

class IsNotEqual(private val n: QJson.QPrimitive, private val predicates: Predicates) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        // A conversion that yields null counts as unequal and returns true. Long constants are
        // widened to double before comparing. QNull is true for any non-null raw item.
        return when (val _n = n) {
            is QString -> predicates.asString(item) != _n.value
            is QDouble -> predicates.asDouble(item) != _n.value
            is QLong -> predicates.asDouble(item) != _n.value.toDouble()
            is QBoolean -> predicates.asBoolean(item) != _n.value
            is QNull -> item != null
        }
    }
}
