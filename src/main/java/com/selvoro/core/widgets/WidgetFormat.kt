package com.selvoro.core.widgets

/**
 * Enum class that represents the format of a widget.
 */
enum class WidgetFormat {
    /**
     * Represents a square widget.
     */
    SQUARE,

    /**
     * Represents a rectangular widget.
     */
    RECTANGLE
}
