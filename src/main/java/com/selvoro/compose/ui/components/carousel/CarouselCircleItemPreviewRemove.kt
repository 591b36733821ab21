/*
 * A handler that takes an Entity and ignores it, as one shared object.
 */
package com.selvoro.compose.ui.components.carousel

import com.selvoro.domain.entity.Entity

private object CarouselCircleItemPreviewRemove : (Entity) -> Unit {
    override fun invoke(it: Entity) { /* no-op */ }
}
