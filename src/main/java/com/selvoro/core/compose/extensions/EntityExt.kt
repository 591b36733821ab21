/*
 * Picks an icon for an Entity: its own imageResId wins, otherwise championship and sport entities
 * fall back to their enum icon, and an unmatched id or other type yields null.
 */
package com.selvoro.core.compose.extensions

import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.entity.personalization.Championship
import com.selvoro.core.domain.entity.personalization.Sport

fun Entity.retrieveImageResId(): Int? {
    return when {
        this.imageResId != null -> this.imageResId

        this.type == EntityType.CHAMPIONSHIP ->
            Championship.findById(id.toInt())?.imageResId()

        this.type == EntityType.SPORT ->
            Sport.findById(id)?.imageResId()

        else -> null
    }
}
