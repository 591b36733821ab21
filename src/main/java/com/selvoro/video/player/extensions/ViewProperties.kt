package com.selvoro.video.player.extensions

/** Data class used for View properties. */
internal data class ViewProperties(
    val newWidth: Int,
    val newHeight: Int,
    val marginTop: Int,
    val marginRight: Int,
    val marginBottom: Int,
    val marginLeft: Int
)
