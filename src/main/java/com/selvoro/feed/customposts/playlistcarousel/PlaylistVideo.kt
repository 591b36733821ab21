/*
 * Holds one mapped carousel video; every field is optional and mutable.
 */
package com.selvoro.feed.customposts.playlistcarousel

data class PlaylistVideo(
    var id: String? = null,
    var url: String? = null,
    var thumbnail: String? = null,
    var duration: String? = null,
    var title: String?= null
)
