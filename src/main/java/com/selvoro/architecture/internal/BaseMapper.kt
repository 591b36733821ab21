/*
 * Declares separate one-way mapping contracts between entity and domain types, where only the
 * domain conversion declares ParseException.
 */
package com.selvoro.architecture.internal

import java.text.ParseException

interface BaseMapper {
    interface ToDomain<ENTITY, DOMAIN> {
        @Throws(ParseException::class)
        fun toDomain(entity: ENTITY): DOMAIN
    }

    interface ToEntity<ENTITY, DOMAIN> {
        fun toEntity(domain: DOMAIN): ENTITY
    }
}
