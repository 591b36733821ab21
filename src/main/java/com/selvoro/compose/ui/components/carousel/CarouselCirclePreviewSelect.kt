/*
 * An Entity handler that does nothing with its argument, as one shared object.
 */
package com.selvoro.compose.ui.components.carousel

import com.selvoro.domain.entity.Entity

private object CarouselCirclePreviewSelect : (Entity) -> Unit {
    override fun invoke(it: Entity) { /* no-op */ }
}
