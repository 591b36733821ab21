/*
 * Pairs an entity with an integer index, as an immutable value holder.
 */
package com.selvoro.personalization.domain

import com.selvoro.core.domain.entity.Entity

data class EntityRemovedData(val index: Int, val entity: Entity)
