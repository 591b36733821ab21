/*
 * Renders one carousel entry by index, choosing the item composable from the carousel type. The
 * class has the shape of a composable LazyItemScope.(Int) lambda, so an instance can serve as a
 * lazy list's item content. Circle items receive the remove callback, square and rectangle items
 * receive the select callback, and each receives the dark-mode flag.
 */
package com.selvoro.core.compose.ui.components.carousel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.selvoro.compose.ui.components.carousel.CarouselType
import com.selvoro.core.domain.entity.Entity

internal class GeCarouselItemContent<E : Entity>(
    private val items: List<E>,
    private val carouselType: CarouselType,
    private val onRemoveEntityClick: (E) -> Unit,
    private val isDarkModeEnabled: Boolean,
    private val onSelect: ((E) -> Unit)
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so the list's item count must not exceed items.size.
        val item = items[index]
        when (carouselType) {
            CarouselType.CIRCLE -> {
                CarouselCircleItem(
                    entity = item,
                    onRemoveEntityClick = onRemoveEntityClick,
                    isDarkModeEnabled = isDarkModeEnabled
                )
            }

            CarouselType.SQUARE -> {
                CarouselSquareItem(
                    entity = item,
                    onSelect = onSelect,
                    isDarkModeEnabled = isDarkModeEnabled
                )
            }

            CarouselType.RECTANGLE -> {
                CarouselRectangleItem(
                    entity = item,
                    onSelect = onSelect,
                    isDarkModeEnabled = isDarkModeEnabled
                )
            }
        }
    }
}
