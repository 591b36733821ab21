/*
 * Open base for feed items, where every field is open and defaults to an empty string so subtypes
 * can override any of them.
 */
package com.selvoro.hometeams.domain.entity

open class Post(
    open val id: String = "",
    open val imageUrl: String = "",
    open val title: String = "",
    open val imgDescription: String = "",
    open val timeStamp: String = "",
    open val tagTitle: String = "",
)
