/*
 * Maps nullable inputs one by one; a null list becomes an empty list.
 */
package com.selvoro.core.domain.mappers

abstract class BaseMapper<IN, OUT> {
    fun transform(entities: List<IN?>?): List<OUT> = entities?.map { transform(it) } ?: emptyList()

    abstract fun transform(entity: IN?): OUT
}
