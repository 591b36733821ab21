/*
 * Post subtype with a required url that redeclares every base field as a data-class property, so
 * equals, copy and toString cover them.
 */
package com.selvoro.hometeams.domain.entity

data class PostMulticontent(
    val url: String,
    override val id: String = "",
    override val imageUrl: String = "",
    override val title: String = "",
    override val imgDescription: String = "",
    override val timeStamp: String = "",
    override val tagTitle: String = ""
) : Post()
