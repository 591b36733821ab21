/*
 * Author profile is either serializable data with name, biography and picture, or a data-less
 * object.
 */
package com.dortavik.multicontent.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 게시글 작성자 프로필 💾
 */

sealed class ApiRawPostResourceAuthorProfile {

    /**
     * All three fields are non-null without defaults, so every key is required.
     */
    @Serializable
    data class AuthorProfileData(
        @SerialName("picture") val picture: AuthorProfileDataPicture,
        @SerialName("fullname") val fullname: String,
        @SerialName("biography") val biography: String
    ) : ApiRawPostResourceAuthorProfile()

    /**
     * Not a sealed-class subtype; used only as the picture field.
     */
    @Serializable
    data class AuthorProfileDataPicture(
        @SerialName("thumbPicture") val thumbPicture: String,
    )

    /**
     * Variant holding no profile data at all.
     */
    object AuthorProfileFalse : ApiRawPostResourceAuthorProfile()
}
