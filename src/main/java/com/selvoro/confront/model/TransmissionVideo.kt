/*
 * Parcelable video entry whose title, description and mediaType default to empty strings.
 */
package com.selvoro.confront.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransmissionVideo(
    val title: String = "",
    val description: String = "",
    val mediaType: String = "",
    val video: Video
): Parcelable
