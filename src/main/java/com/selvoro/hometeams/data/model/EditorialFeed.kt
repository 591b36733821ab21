/*
 * Feed page whose items and adType default empty, totalCount zero, pageInfo a new PageInfo(), and
 * feedConfig null.
 */
package com.selvoro.hometeams.data.model

data class EditorialFeed(
    val adType: List<FeedItem.AdType> = emptyList(),
    val items: List<FeedItem> = emptyList(),
    val pageInfo: PageInfo = PageInfo(),
    val totalCount: Int = 0,
    val feedConfig: FeedConfig? = null,
)
