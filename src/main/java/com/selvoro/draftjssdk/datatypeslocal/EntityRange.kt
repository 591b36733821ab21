/*
 * Ties an entity of any data type to an offset and length.
 */
package com.selvoro.draftjssdk.datatypeslocal

data class EntityRange(val offset : Int, val length : Int, val entity: Entity<out Any>)
