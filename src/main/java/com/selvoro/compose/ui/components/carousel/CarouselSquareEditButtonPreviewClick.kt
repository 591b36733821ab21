/*
 * A no-argument handler with an empty body, kept as one shared object.
 */
package com.selvoro.compose.ui.components.carousel

private object CarouselSquareEditButtonPreviewClick : (() -> Unit) {
    override fun invoke() { /* no-op */ }
}
