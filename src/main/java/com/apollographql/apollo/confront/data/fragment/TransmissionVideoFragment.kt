/*
 * Holds a transmission video's title, description, media type and optional video details as
 * fragment data, where every field may be null except the video's subscriberOnly flag.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class TransmissionVideoFragment(
        val title: String?,
        val description: String?,
        val mediaType: String?,
        val video: Video?
) : Fragment.Data {

    data class Video(
            val id: Int?,
            val programId: Int?,
            val serviceId: Int?,
            val subscriberOnly: Boolean,
            val caption: String?,
            val geofencing: Boolean?
    )
}
