/*
 * Adds carousel entries to a lazy list: one GeCarouselItem per entity, then one trailing edit
 * item. The carousel type decides whether items respond visually when pressed and which remove
 * icon and description they show. Taps send the tapped entity to the remove or select callback,
 * and each item's test tag is built from its title through firstCharUppercase.
 */
package com.selvoro.compose.ui.components.carousel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.selvoro.domain.entity.Entity

fun LazyListScope.geCarouselContent(
    entityList: List<Entity>,
    carouselType: CarouselType,
    onRemoveEntityClick: (Entity) -> Unit,
    onSelect: (Entity) -> Unit,
    onEditItemsClick: () -> Unit
) {
    // No key is given, so rows are identified by position; removing an entity shifts the identity
    // of every later row.
    items(
        items = entityList
    ) { entity ->
        GeCarouselItem(
            content = entity,
            showOnPress = carouselType == CarouselType.SELECT,
            removeActionIcon = getRemoveActionIcon(carouselType),
            actionContentDescription = getRemoveActionDescription(carouselType),
            onActionButtonClick = {
                onRemoveEntityClick(entity)
            },
            onClick = {
                onSelect(entity)
            },
            modifier = Modifier.testTag(firstCharUppercase(entity.getTitle()))
        )
    }

    // Added after all entities, so the edit item always comes last, even when entityList is empty.
    item {
        GeCarouselEditItem(
            onEditItemsClick = {
                onEditItemsClick()
            },
            entityList = entityList,
            carouselType = carouselType
        )
    }
}
