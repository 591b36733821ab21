/*
 * A source of positioned item containers, whose map may throw ParseException.
 */
package com.selvoro.draftjssdk.draftmapper

import java.text.ParseException

interface Mapper {

    @Throws(ParseException::class)
    fun map(): List<GenericItemContainer<*>>
}
