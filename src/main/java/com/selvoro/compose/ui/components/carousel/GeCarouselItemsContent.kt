/*
 * Builds per-index item content for a lazy carousel, rendering the entity at that index in the
 * form chosen by carouselType.
 */
package com.selvoro.compose.ui.components.carousel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.selvoro.domain.entity.Entity

/**
 * The index must be within items. Circle items get onRemoveEntityClick, square and rectangle items
 * get onSelect, and any other type renders nothing.
 */
private fun GeCarouselItemsContent(
    items: List<Entity>,
    carouselType: CarouselType,
    onRemoveEntityClick: (Entity) -> Unit,
    onSelect: (Entity) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val entity = items[index]
    when (carouselType) {
        CarouselType.CIRCLE -> CarouselCircleItem(entity, onRemoveEntityClick)
        CarouselType.SQUARE -> CarouselSquareItem(entity, onSelect)
        CarouselType.RECTANGLE -> CarouselRectangleItem(entity, onSelect)
        else -> { /* no-op */ }
    }
}
