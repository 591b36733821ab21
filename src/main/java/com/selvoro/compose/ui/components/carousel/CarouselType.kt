package com.selvoro.compose.ui.components.carousel

/** Enum representing the available types for the Carousel */
enum class CarouselType {
    /**
     * Shapes a carousel can take; declaration order fixes each constant's ordinal.
     */
    CIRCLE,
    SQUARE,
    RECTANGLE,
}
