/*
 * Models a serializable playlist block whose playlist carries a url, a length and videos that each
 * hold only a thumbnail string.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
class ApiBlockPlaylist(

    val playlist: ApiPlaylist,
    override val type: String

) : ApiBlockData {

    /**
     * Length is typed as a String, so it is stored as given and not parsed as a number here.
     */
    @Serializable
    data class ApiPlaylist(

        val url: String,
        val length: String,
        val videos: List<ApiVideo>

    )

    @Serializable
    data class ApiVideo(

        val thumbnail: String

    )
}
