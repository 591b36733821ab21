/*
 * Turns a per-entity key function into index form by looking up items[index], so the index must be
 * in range.
 */
package com.selvoro.compose.ui.components.carousel

import com.selvoro.domain.entity.Entity

private class GeCarouselItemsKey(
    private val key: (Entity) -> Any,
    private val items: List<Entity>
) : ((Int) -> Any) {
    override fun invoke(index: Int): Any = key(items[index])
}
