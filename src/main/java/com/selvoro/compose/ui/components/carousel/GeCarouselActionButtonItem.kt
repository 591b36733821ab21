/*
 * Builds lazy-list item content for the carousel's trailing action button, choosing between an add
 * button and an edit button.
 */
package com.selvoro.compose.ui.components.carousel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.selvoro.domain.entity.Entity

/**
 * When onEditItemsClick is null, the content emits nothing; otherwise that callback, seen as
 * this@run, goes to whichever button is shown.
 */
private fun GeCarouselActionButtonItem(
    onEditItemsClick: (() -> Unit)?,
    entityList: List<Entity>,
    carouselType: CarouselType
): @Composable LazyItemScope.() -> Unit = {
    onEditItemsClick?.run {
        val currentEntityList = entityList
        val currentCarouselType = carouselType
        // A single favorite item shows the add button; anything else shows the edit button.
        if (currentEntityList.size == 1 && currentEntityList.any { it.isFavorite }) {
            // For example, one favorite entity gives the add button, while one non-favorite, two
            // favorites or an empty list gives the edit button.
            CarouselAddButton(currentCarouselType, this@run)
        } else {
            CarouselEditButton(this@run)
        }
    }
}
