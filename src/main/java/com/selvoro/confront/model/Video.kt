/*
 * Parcelable set of identifiers and access flags for one video, carried inside TransmissionVideo.
 */
package com.selvoro.confront.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Video(
    val id: Int,
    val programId: Int,
    val serviceId: Int,
    val subscriberOnly: Boolean,
    val caption: String,
    val geofencing: Boolean
): Parcelable
