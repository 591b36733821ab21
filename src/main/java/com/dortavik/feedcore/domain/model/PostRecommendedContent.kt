/*
 * Holds one recommended item's title, link, section, image and convertUrl, passing only type to
 * Post.
 */
package com.dortavik.feedcore.domain.model

data class PostRecommendedContent(
    var trendTitle: String?,
    override var url: String?,
    override var section: String?,
    override var type: String?,
    override var imageUrl: String?,
    val convertUrl: String?
) : Post(type = type)
