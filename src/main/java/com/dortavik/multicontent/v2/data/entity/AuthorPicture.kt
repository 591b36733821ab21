/*
 * Author picture read by Moshi; toPost uses thumbPicture as the post's author image.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorPicture(
    val thumbPicture: String?
)
