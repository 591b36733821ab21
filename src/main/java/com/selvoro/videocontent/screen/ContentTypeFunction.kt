package com.selvoro.videocontent.screen

import com.selvoro.videocontent.domain.model.VideoContentDomain

internal class ContentTypeFunction(private val items: List<VideoContentDomain>) : (Int) -> Any? {
    // The item is looked up, but no content type is given for it.
    fun contentType(index: Int): Any? {
        // An index outside items still throws here, though the item is discarded.
        items[index]
        return null
    }

    override fun invoke(p1: Int): Any? = contentType(p1)
}
