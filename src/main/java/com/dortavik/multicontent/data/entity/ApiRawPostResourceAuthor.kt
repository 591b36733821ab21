/*
 * Carries an author's name, type and profile, all nullable; profile is decoded by a custom
 * serializer.
 */
package com.dortavik.multicontent.data.entity

import com.dortavik.multicontent.core.serializer.ApiRawPostResourceAuthorProfileSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ApiRawPostResourceAuthor(
        val name : String?,
        @Serializable(with = ApiRawPostResourceAuthorProfileSerializer::class)
        val profile : ApiRawPostResourceAuthorProfile?,
        val type : String?
)
