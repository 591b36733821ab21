/*
 * Converts IN to OUT. The list form maps each item and treats a null list as empty.
 */
package com.selvoro.domain.mappers

abstract class BaseMapper<IN, OUT> {

    abstract fun transform(entity: IN): OUT

    fun transform(entities: List<IN>?) = entities?.map { transform(it) }.orEmpty()
}
