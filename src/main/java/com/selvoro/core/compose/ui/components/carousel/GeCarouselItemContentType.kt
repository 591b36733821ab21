/*
 * Turns a per-item content-type function into a lookup by index into the held items.
 */
package com.selvoro.core.compose.ui.components.carousel

internal class GeCarouselItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
