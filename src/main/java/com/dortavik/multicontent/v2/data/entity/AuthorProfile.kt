/*
 * Author profile read by Moshi; toPost reads its biography and the picture's thumbnail.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorProfile(
    val picture: AuthorPicture?,
    val fullName: String?,
    val biography: String?
)
