/*
 * Gson model of a playlist post that extends Item with a nested path from externalData to playlist
 * to videos. Every level is nullable, so missing JSON simply leaves nulls, and the mapper then
 * treats those nulls as an empty playlist.
 */
package com.selvoro.feed.customposts.playlistcarousel

import com.google.gson.annotations.SerializedName
import com.dortavik.feedcore.data.entity.Item

open class PostPlaylistCustomDTO : Item() {

    @SerializedName("externalData")
    var externalData: PlaylistExternalDataDTO? = null

    class PlaylistExternalDataDTO {
        @SerializedName("playlist")
        var playlist: PlaylistDTO? = null
    }

    class PlaylistDTO {

        @SerializedName("videos")
        var videos: List<PlaylistVideoDto>? = null

    }

    class PlaylistVideoDto {

        @SerializedName("duration")
        var duration: String? = null

        @SerializedName("thumbnail")
        var thumbnail: String? = null

        @SerializedName("title")
        var title: String? = null

        /**
         * Filled from the JSON key mediaUrl, not from a key named url.
         */
        @SerializedName("mediaUrl")
        var url: String? = null

    }

}
