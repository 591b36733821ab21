/*
 * Treats both VIDEO and PLAYLIST items as video content.
 */
@file:JvmName("HighlightItemModelKt")

package com.selvoro.core.data.features.newhome.model

fun Item.isVideo(): Boolean {
    return this.feedType == FeedType.VIDEO || this.feedType == FeedType.PLAYLIST
}
