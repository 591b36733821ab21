/*
 * Video post model: a Post subtype whose shared fields default to empty strings, while
 * videoIdOrUrl must always be supplied.
 */
package com.selvoro.hometeams.domain.entity

data class PostVideo(
    override val id: String = "",
    override val imageUrl: String = "",
    override val title: String = "",
    override val imgDescription: String = "",
    override val timeStamp: String = "",
    override val tagTitle: String = "",
    val videoIdOrUrl: String,
    val section: String = "",
) : Post()
