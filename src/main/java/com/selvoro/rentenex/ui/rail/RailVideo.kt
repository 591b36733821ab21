package com.selvoro.rentenex.ui.rail

import app.slug.SlugUtils.slugify

/**
 * One short video of a rail as the vertical player shows it: its image is both the thumbnail and
 * the poster, and its slug is made from the title.
 */
data class RailVideo(
    val id: String,
    val title: String,
    val image: String,
    val duration: Long,
    val channel: String,
    val description: String,
    val position: Int
) {
    val imageUrl: String get() = image

    val thumbnail: String get() = image

    val slug: String get() = title.slugify()
}
