/*
 * Holds the data attached to a podcast block as immutable value types: episode text fields, nested
 * media metadata, photo variants, the broadcaster with its site, and a playback status.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

data class PodcastExtras(
        val id: Long,
        val title: String,
        val subtitle: String,
        val text: String,
        val createdAt: String,
        val publishedAt: String,
        val metadata: Metadata,
        val photo: Photo,
        val qualifier: String,
        val broadcaster: Broadcaster,
        val status: Status
) {
    data class Metadata(
            val id: Long,
            val durationStr: String,
            val bitrate: Long,
            val duration: Double,
            val format: Long,
            val size: Long,
            val path: String
    )

    data class Photo(
            val id: Long,
            val thumb: String,
            val mediumThumb: String,
            val photoMediaRes: String,
            val photo: String,
            val cropping: String,
            val podcastCropping: String
    )

    data class Broadcaster(
            val id: Long,
            val name: String,
            val visible: Boolean,
            val site: Site
    )

    data class Site(
            val id: Long,
            val domain: String,
            val name: String
    )

    /**
     * Status is either the single NotPlaying object or a Playing value, so a when over it is
     * exhaustive with two branches.
     */
    sealed class Status {
        object NotPlaying : Status()
        /**
         * A paused episode is still Playing, with paused set and its position kept.
         */
        data class Playing(val position: Double, val muted: Boolean, val paused: Boolean) : Status()
    }
}
