/*
 * Wraps Predicates.anyPredicate, bound to a receiver, as a two-argument function. The untyped
 * invoke casts its arguments and passes them to the typed invoke, which calls anyPredicate on the
 * receiver.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.PropertyIdentifier
import kotlin.jvm.internal.FunctionReferenceImpl
import properties.PropertyObject

internal class CommandToFunction10Reference(receiver: Any?) : FunctionReferenceImpl(2, receiver, Predicates::class.java, "anyPredicate", "anyPredicate-1ah8FJ8(Ljava/util/List;Ljava/util/List;)Lkotlin/jvm/functions/Function1;", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return invoke(p1 as PropertyIdentifier, (p2 as List<Function1<Any?, Boolean>>))
    }

    fun invoke(p1: PropertyIdentifier, p2: List<Function1<Any?, Boolean>>): Function1<PropertyObject, Boolean> {
        // Throws ClassCastException unless the receiver passed at construction is a Predicates.
        return (receiver as Predicates).anyPredicate(p1, p2)
    }
}
