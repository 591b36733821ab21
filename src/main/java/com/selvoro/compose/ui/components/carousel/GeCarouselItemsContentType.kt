/*
 * Adapts a per-entity content-type function to the index-based form that lazy lists take, by
 * looking up items[index].
 */
package com.selvoro.compose.ui.components.carousel

import com.selvoro.domain.entity.Entity

private class GeCarouselItemsContentType(
    private val contentType: (Entity) -> Any?,
    private val items: List<Entity>
) : ((Int) -> Any?) {
    /**
     * The index must be within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
