/*
 * Maps IN to OUT per item; the list overload maps each element, and a null list gives an empty
 * one.
 */
package com.selvoro.core.data.mapper

abstract class BaseMapper<IN, OUT> {
    abstract fun transform(entity: IN): OUT

    fun transform(entities: List<IN>?): List<OUT> {
        return entities?.map { transform(it) } ?: emptyList()
    }
}
