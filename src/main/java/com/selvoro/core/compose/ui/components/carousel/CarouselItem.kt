package com.selvoro.core.compose.ui.components.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.selvoro.compose.ui.components.carousel.CarouselType
import com.selvoro.core.domain.entity.Entity

/**
 * One carousel entry in the shape its carousel type asks for. onItemVisible is reported once each
 * time the entity enters the composition; a tap goes to onItemClick.
 */
@Composable
fun CarouselItem(
    carouselType: CarouselType,
    entity: Entity,
    onItemClick: ((Entity) -> Unit)?,
    onItemVisible: ((Entity) -> Unit)?,
    isDarkModeEnabled: Boolean
) {
    LaunchedEffect(entity) {
        onItemVisible?.invoke(entity)
    }
    when (carouselType) {
        CarouselType.CIRCLE -> CarouselCircleItem(entity, onItemClick, isDarkModeEnabled)
        CarouselType.SQUARE -> CarouselSquareItem(entity, onItemClick, isDarkModeEnabled)
        CarouselType.RECTANGLE -> CarouselRectangleItem(entity, onItemClick, isDarkModeEnabled)
    }
}
