/*
 * Serializable image record: a File, defaulting to File() rather than null, plus an optional name
 * and rights holder.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Serializable

@Serializable
data class Image (
    var file              : File?      = File(),
    var name              : String?    = null,
    var rightsHolder: String?   = null
)
