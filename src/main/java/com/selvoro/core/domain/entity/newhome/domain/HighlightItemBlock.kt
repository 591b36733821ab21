/*
 * Abstract base holding a reassignable highlight, an item list and an optional auto-next playlist.
 */
package com.selvoro.core.domain.entity.newhome.domain

import com.selvoro.core.data.features.newhome.model.Item

abstract class HighlightItemBlock(
    open var highLightItem: HighLightItem?,
    open val listItems: List<Item>?,
    open val autoNextPlaylist: List<Item>? = null
)
