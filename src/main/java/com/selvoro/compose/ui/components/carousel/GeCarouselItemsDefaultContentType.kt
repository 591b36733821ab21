/*
 * A content-type function that returns null for every entity.
 */
package com.selvoro.compose.ui.components.carousel

import com.selvoro.domain.entity.Entity

private object GeCarouselItemsDefaultContentType : ((Entity) -> Any?) {
    override fun invoke(item: Entity): Any? = null
}
