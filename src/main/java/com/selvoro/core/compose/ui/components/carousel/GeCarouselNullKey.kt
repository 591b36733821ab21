package com.selvoro.core.compose.ui.components.carousel

/**
 * Returns null for every item.
 */
internal object GeCarouselNullKey : (Any?) -> Nothing? {
    /**
     * The item is ignored, so every item gets the same null result.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
