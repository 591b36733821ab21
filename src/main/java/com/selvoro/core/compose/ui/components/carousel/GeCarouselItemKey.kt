package com.selvoro.core.compose.ui.components.carousel

/**
 * Maps an index to the key of the item at that position.
 */
internal class GeCarouselItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * index must be within items, and key must return non-null.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
